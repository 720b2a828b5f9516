package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.permissions.Permission;
import org.bukkit.permissions.PermissionDefault;

/**
 * Stand-in for Bukkit's Player: an online player of the stand-in server. What the player would see
 * or hear is printed as "[NAME] ...".
 */
public class Player extends OfflinePlayer implements CommandSender {

    private final PlayerInventory inventory = new PlayerInventory();
    private Location location;
    private boolean sleeping;
    private InventoryView openView;

    public Player(String name, UUID uniqueId, Location location) {
        super(uniqueId, name);
        this.location = location;
    }

    @Override
    public void sendMessage(String message) {
        Bukkit.getServer().print("[" + this.getName() + "] " + message);
    }

    /**
     * A registered node gives its default; an unregistered one is for operators only.
     */
    @Override
    public boolean hasPermission(String name) {
        // Only TRUE and operator status count here: unlike Bukkit, a NOT_OP node is refused to
        // non-operators, a FALSE node is granted to operators, and no attachments are checked.
        Permission permission = Bukkit.getPluginManager().getPermission(name);
        if (permission != null && permission.getDefault() == PermissionDefault.TRUE) {
            return true;
        }
        return Bukkit.getServer().isOperator(this.getName());
    }

    public Location getLocation() {
        return this.location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    /**
     * Unlike Bukkit, this fires no teleport event and returns nothing, so no listener can cancel
     * it.
     */
    public void teleport(Location location) {
        this.location = location;
        this.sendMessage("Teleported to " + location);
    }

    public boolean isSleeping() {
        return this.sleeping;
    }

    public void setSleeping(boolean sleeping) {
        this.sleeping = sleeping;
    }

    public PlayerInventory getInventory() {
        return this.inventory;
    }

    public InventoryView getOpenInventory() {
        return this.openView;
    }

    /**
     * Closes the open menu first, as a real server does, then shows the new one slot by slot.
     */
    public InventoryView openInventory(Inventory inventory) {
        this.closeInventory();
        this.openView = new InventoryView(this, inventory);
        this.sendMessage("Menu: " + this.openView.getTitle());
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            ItemStack item = inventory.getItem(slot);
            if (item != null) {
                this.sendMessage("  slot " + slot + ": " + item);
            }
        }
        return this.openView;
    }

    public void closeInventory() {
        if (this.openView != null) {
            InventoryView view = this.openView;
            this.openView = null;
            this.sendMessage("Menu closed");
            Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(view));
        }
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        this.sendMessage("Sound " + sound + " (volume " + volume + ", pitch " + pitch + ")");
    }

    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        this.sendMessage("Title: " + title + " | Subtitle: " + subtitle + " | " + fadeIn + "/" + stay + "/" + fadeOut + " ticks");
    }
}
