package org.bukkit.inventory.meta;

/**
 * Stand-in for Bukkit's SkullMeta: a head's meta, naming the player whose skin it shows.
 */
public class SkullMeta extends ItemMeta {

    private String owner;

    public void setOwner(String owner) {
        this.owner = owner;
    }

    @Override
    public String toString() {
        return super.toString() + " (head of " + this.owner + ")";
    }
}
