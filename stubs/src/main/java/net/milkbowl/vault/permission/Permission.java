package net.milkbowl.vault.permission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;

/**
 * Stand-in for Vault's permission provider: players' groups kept in memory, added from the stand-in
 * server's console. A player in no group is in "default".
 */
public class Permission {

    private final Map<UUID, List<String>> groups = new HashMap<>();

    public String[] getPlayerGroups(Player player) {
        return this.groups.getOrDefault(player.getUniqueId(), List.of("default")).toArray(new String[0]);
    }

    public void playerAddGroup(UUID player, String group) {
        this.groups.computeIfAbsent(player, id -> new ArrayList<>()).add(group);
    }
}
