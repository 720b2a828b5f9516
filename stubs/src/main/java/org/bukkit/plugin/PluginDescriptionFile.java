package org.bukkit.plugin;

import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Bukkit's PluginDescriptionFile: what a plugin.yml says of its plug-in.
 */
public class PluginDescriptionFile {

    private final Map<String, Object> values;

    public PluginDescriptionFile(Map<String, Object> values) {
        this.values = values;
    }

    /**
     * A missing key gives the text "null" here; Bukkit rejects a plugin.yml lacking name, version
     * or main.
     */
    public String getName() {
        return String.valueOf(this.values.get("name"));
    }

    public String getVersion() {
        return String.valueOf(this.values.get("version"));
    }

    public String getMain() {
        return String.valueOf(this.values.get("main"));
    }

    @SuppressWarnings("unchecked")
    public Set<String> getCommands() {
        return this.values.containsKey("commands") ? ((Map<String, Object>) this.values.get("commands")).keySet() : Set.of();
    }
}
