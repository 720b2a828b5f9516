package org.bukkit;

/**
 * Stand-in for Bukkit's Sound: the constant the plug-in's config uses.
 */
public enum Sound {
    ENTITY_ENDERMAN_TELEPORT
}
