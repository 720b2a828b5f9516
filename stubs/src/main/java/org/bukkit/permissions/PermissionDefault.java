package org.bukkit.permissions;

/**
 * Stand-in for Bukkit's PermissionDefault: everyone, or operators only.
 */
public enum PermissionDefault {
    TRUE,
    OP
}
