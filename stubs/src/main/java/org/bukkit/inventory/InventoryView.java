package org.bukkit.inventory;

import org.bukkit.entity.Player;

/**
 * Stand-in for Bukkit's InventoryView: the menu one player has open.
 */
public class InventoryView {

    private final Player player;
    /**
     * Top only; Bukkit's view also holds a bottom inventory.
     */
    private final Inventory topInventory;

    public InventoryView(Player player, Inventory topInventory) {
        this.player = player;
        this.topInventory = topInventory;
    }

    public Player getPlayer() {
        return this.player;
    }

    public Inventory getTopInventory() {
        return this.topInventory;
    }

    public String getTitle() {
        return this.topInventory.title;
    }
}
