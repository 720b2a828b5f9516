package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.OfflinePlayer;

/**
 * Stand-in for Vault's economy provider: balances kept in memory, set from the stand-in server's
 * console, starting at 0.
 */
public class Economy {

    private final Map<UUID, Double> balances = new HashMap<>();

    public double getBalance(OfflinePlayer player) {
        return this.balances.getOrDefault(player.getUniqueId(), 0.0);
    }

    public void withdrawPlayer(OfflinePlayer player, double amount) {
        this.balances.put(player.getUniqueId(), this.getBalance(player) - amount);
    }

    public void setBalance(UUID player, double amount) {
        this.balances.put(player, amount);
    }
}
