package org.bukkit.inventory;

/**
 * Stand-in for Bukkit's PlayerInventory: a player's 36 slots, the first one held in hand.
 */
public class PlayerInventory extends Inventory {

    public PlayerInventory() {
        super(36, "Inventory");
    }

    public int getHeldItemSlot() {
        return 0;
    }
}
