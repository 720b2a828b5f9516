package pl.calrorel.guiwarps;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * One YAML file in the plugin's data folder. Keys missing from it are read from the copy in the
 * jar, so the jar's values apply even before saveDefaultConfig() has written the file.
 */
public class ConfigManager {

    private final GUIWarps plugin;
    private final String fileName;
    private final File file;
    private FileConfiguration config;

    public ConfigManager(GUIWarps plugin, String fileName) {
        this.plugin = plugin;
        this.fileName = fileName;
        this.file = new File(plugin.getDataFolder(), fileName);
    }

    public FileConfiguration getConfig() {
        if (this.config == null) {
            this.reloadConfig();
        }
        return this.config;
    }

    public void reloadConfig() {
        this.config = YamlConfiguration.loadConfiguration(this.file);
        try (Reader defaults = new InputStreamReader(this.plugin.getResource(this.fileName), StandardCharsets.UTF_8)) {
            this.config.setDefaults(YamlConfiguration.loadConfiguration(defaults));
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    public void saveConfig() {
        try {
            this.getConfig().save(this.file);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Writes the jar's copy into the data folder unless the file is already there.
     */
    public void saveDefaultConfig() {
        if (!this.file.exists()) {
            this.plugin.saveResource(this.fileName, false);
        }
    }
}
