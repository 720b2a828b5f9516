/*
 * Carries the closed menu's view, and getPlayer returns that view's Player, where Bukkit's
 * InventoryCloseEvent returns a HumanEntity.
 */
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.InventoryView;

/**
 * Stand-in for Bukkit's InventoryCloseEvent: a player's menu has closed.
 */
public class InventoryCloseEvent {

    private final InventoryView view;

    public InventoryCloseEvent(InventoryView view) {
        this.view = view;
    }

    public InventoryView getView() {
        return this.view;
    }

    public Player getPlayer() {
        return this.view.getPlayer();
    }
}
