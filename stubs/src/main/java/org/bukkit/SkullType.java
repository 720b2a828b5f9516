package org.bukkit;

/**
 * Stand-in for Bukkit's SkullType; PLAYER keeps its ordinal, 3, which the plug-in uses as the item's
 * data value.
 */
public enum SkullType {
    SKELETON,
    WITHER,
    ZOMBIE,
    PLAYER
}
