package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * Stand-in for Bukkit's ItemStack: a material and its meta, which is handed out and taken as copies.
 */
public class ItemStack implements Cloneable {

    private Material type;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this.type = type;
    }

    /**
     * The amount and data value are not kept: the stand-in shows neither.
     */
    public ItemStack(Material type, int amount, short damage) {
        this(type);
    }

    public Material getType() {
        return this.type;
    }

    public void setType(Material type) {
        this.type = type;
    }

    public boolean hasItemMeta() {
        return this.meta != null;
    }

    public ItemMeta getItemMeta() {
        if (this.meta != null) {
            return this.meta.clone();
        }
        return this.type == Material.PLAYER_HEAD ? new SkullMeta() : new ItemMeta();
    }

    public void setItemMeta(ItemMeta meta) {
        this.meta = meta == null ? null : meta.clone();
    }

    @Override
    public ItemStack clone() {
        try {
            ItemStack copy = (ItemStack) super.clone();
            copy.setItemMeta(this.meta);
            return copy;
        } catch (CloneNotSupportedException ex) {
            throw new IllegalStateException(ex);
        }
    }

    @Override
    public String toString() {
        return this.type + (this.meta == null ? "" : " " + this.meta);
    }
}
