package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;

/**
 * Stand-in for Bukkit's FileConfiguration: a configuration read from a file, with defaults.
 */
public abstract class FileConfiguration extends ConfigurationSection {

    protected FileConfiguration(Map<String, Object> values) {
        super(values);
    }

    public void setDefaults(ConfigurationSection defaults) {
        this.defaults = defaults;
    }

    public abstract void save(File file) throws IOException;
}
