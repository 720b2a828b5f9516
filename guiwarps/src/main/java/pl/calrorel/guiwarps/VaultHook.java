/*
 * Looks up Vault's economy and permission services through Bukkit's services manager and keeps
 * each provider for the getters. setupEco and setupPerms must run first, since getEco and getPerms
 * return null until then, and each setup reports whether a provider was found.
 */
package pl.calrorel.guiwarps;

import org.bukkit.Bukkit;
import org.bukkit.plugin.RegisteredServiceProvider;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

/**
 * Finds Vault's economy and permission providers.
 */
public class VaultHook {

    private Economy eco;
    private Permission perms;

    /**
     * Calling this again repeats the lookup and overwrites the stored provider, even with null.
     */
    public boolean setupEco() {
        this.eco = VaultHook.getProvider(Economy.class);
        return this.eco != null;
    }

    public boolean setupPerms() {
        this.perms = VaultHook.getProvider(Permission.class);
        return this.perms != null;
    }

    public Economy getEco() {
        return this.eco;
    }

    public Permission getPerms() {
        return this.perms;
    }

    /**
     * Null unless Vault is loaded and a provider of the service is registered.
     */
    private static <T> T getProvider(Class<T> service) {
        // With no plugin named Vault loaded, the services manager is not asked at all.
        if (Bukkit.getPluginManager().getPlugin("Vault") == null) {
            return null;
        }
        RegisteredServiceProvider<T> registration = Bukkit.getServicesManager().getRegistration(service);
        return registration == null ? null : registration.getProvider();
    }
}
