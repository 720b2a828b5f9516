package pl.calrorel.guiwarps;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.configuration.file.FileConfiguration;

public class Utils {

    /**
     * Reads every key directly under the path as an int, such as WarpLimits' group limits.
     */
    public static Map<String, Integer> getIntMapFromConfig(FileConfiguration config, String path) {
        Map<String, Integer> map = new HashMap<>();
        for (String key : config.getConfigurationSection(path).getKeys(false)) {
            map.put(key, config.getInt(path + "." + key));
        }
        return map;
    }

    /**
     * Returns the player among the UUIDs whose name matches, ignoring case, or null if none does.
     */
    public static OfflinePlayer getPlayerWithNameFromUUIDList(String name, Set<UUID> uuids) {
        for (UUID uuid : uuids) {
            OfflinePlayer player = Bukkit.getOfflinePlayer(uuid);
            if (name.equalsIgnoreCase(player.getName())) {
                return player;
            }
        }
        return null;
    }

    public static List<String> getPlayerNamesFromUUIDList(Set<UUID> uuids) {
        List<String> names = new ArrayList<>();
        for (UUID uuid : uuids) {
            names.add(Bukkit.getOfflinePlayer(uuid).getName());
        }
        return names;
    }
}
