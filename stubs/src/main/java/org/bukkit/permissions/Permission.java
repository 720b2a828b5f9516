package org.bukkit.permissions;

/**
 * Stand-in for Bukkit's Permission: a node and who has it by default.
 */
public class Permission {

    private final String name;
    private final PermissionDefault defaultValue;

    public Permission(String name, PermissionDefault defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public String getName() {
        return this.name;
    }

    public PermissionDefault getDefault() {
        return this.defaultValue;
    }
}
