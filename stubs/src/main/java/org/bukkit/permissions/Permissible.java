package org.bukkit.permissions;

/**
 * Stand-in for Bukkit's Permissible.
 */
public interface Permissible {

    boolean hasPermission(String name);
}
