/*
 * Registers the plugin's permission nodes with Bukkit on enable and removes the same nodes on
 * disable, so that a later enable can register them again.
 */
package pl.calrorel.guiwarps;

import org.bukkit.Bukkit;
import org.bukkit.permissions.Permissible;
import org.bukkit.permissions.Permission;
import org.bukkit.permissions.PermissionDefault;

public class Permissions {

    /**
     * Bukkit's addPermission throws IllegalArgumentException for a node that is already
     * registered, so this must run once per enable, paired with unloadPermissions.
     */
    public void setupPermissions() {
        // Only gwarps.admin is limited to operators. Every other node defaults to TRUE, so all
        // players have it unless a permissions plugin denies it.
        Bukkit.getPluginManager().addPermission(new Permission("gwarps.admin", PermissionDefault.OP));

        Bukkit.getPluginManager().addPermission(new Permission("gwarps.use", PermissionDefault.TRUE));

        Bukkit.getPluginManager().addPermission(new Permission("gwarps.update", PermissionDefault.TRUE));
        Bukkit.getPluginManager().addPermission(new Permission("gwarps.help", PermissionDefault.TRUE));
        Bukkit.getPluginManager().addPermission(new Permission("gwarps.create", PermissionDefault.TRUE));
        Bukkit.getPluginManager().addPermission(new Permission("gwarps.trust", PermissionDefault.TRUE));
        Bukkit.getPluginManager().addPermission(new Permission("gwarps.delete", PermissionDefault.TRUE));

        Bukkit.getPluginManager().addPermission(new Permission("gwarps.modify.name", PermissionDefault.TRUE));
        Bukkit.getPluginManager().addPermission(new Permission("gwarps.modify.type", PermissionDefault.TRUE));
        Bukkit.getPluginManager().addPermission(new Permission("gwarps.modify.icon", PermissionDefault.TRUE));
        Bukkit.getPluginManager().addPermission(new Permission("gwarps.modify.description", PermissionDefault.TRUE));
    }

    public void unloadPermissions() {
        Bukkit.getPluginManager().removePermission("gwarps.admin");
        Bukkit.getPluginManager().removePermission("gwarps.use");
        Bukkit.getPluginManager().removePermission("gwarps.create");
        Bukkit.getPluginManager().removePermission("gwarps.trust");
        Bukkit.getPluginManager().removePermission("gwarps.delete");
        Bukkit.getPluginManager().removePermission("gwarps.modify.name");
        Bukkit.getPluginManager().removePermission("gwarps.modify.type");
        Bukkit.getPluginManager().removePermission("gwarps.modify.icon");
        Bukkit.getPluginManager().removePermission("gwarps.modify.description");

        Bukkit.getPluginManager().removePermission("gwarps.help");
        Bukkit.getPluginManager().removePermission("gwarps.update");
    }

    /**
     * Defers to Bukkit's own permission check, which includes the defaults registered above.
     */
    public boolean hasPermission(Permissible object, String permission) {
        return object.hasPermission(permission);
    }
}
