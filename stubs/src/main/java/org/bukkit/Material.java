package org.bukkit;

/**
 * Stand-in for Bukkit's Material: the constants the plug-in and its config use, and a few items to
 * hold.
 */
public enum Material {
    AIR,
    PLAYER_HEAD,
    ENDER_PEARL,
    DIAMOND,
    COMPASS,
    GRASS_BLOCK
}
