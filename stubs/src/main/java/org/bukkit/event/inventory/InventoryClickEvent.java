package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/**
 * Stand-in for Bukkit's InventoryClickEvent: a click on one slot of the menu a player has open.
 */
public class InventoryClickEvent implements Cancellable {

    private final InventoryView view;
    private final int slot;
    private boolean cancelled;

    public InventoryClickEvent(InventoryView view, int slot) {
        this.view = view;
        this.slot = slot;
    }

    public InventoryView getView() {
        return this.view;
    }

    public Player getWhoClicked() {
        return this.view.getPlayer();
    }

    public int getSlot() {
        return this.slot;
    }

    /**
     * Every stand-in click is on the menu, the view's top inventory.
     */
    public Inventory getClickedInventory() {
        return this.view.getTopInventory();
    }

    public ItemStack getCurrentItem() {
        return this.view.getTopInventory().getItem(this.slot);
    }

    @Override
    public boolean isCancelled() {
        return this.cancelled;
    }

    @Override
    public void setCancelled(boolean cancel) {
        this.cancelled = cancel;
    }
}
