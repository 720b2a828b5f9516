package org.bukkit.inventory;

/**
 * Stand-in for Bukkit's Inventory: titled slots, each keeping its own copy of the item put there.
 */
public class Inventory {

    final String title;
    private final ItemStack[] items;

    public Inventory(int size, String title) {
        this.title = title;
        this.items = new ItemStack[size];
    }

    public int getSize() {
        return this.items.length;
    }

    public ItemStack getItem(int slot) {
        return this.items[slot];
    }

    public void setItem(int slot, ItemStack item) {
        this.items[slot] = item == null ? null : item.clone();
    }
}
