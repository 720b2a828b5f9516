/*
 * Copies config.yml values into public static fields that other classes read directly. load() runs
 * during enable, before the storage backend is chosen, and again on reload.
 */
package pl.calrorel.guiwarps;

import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Settings {
    
    public static boolean WARP_TITLE_ENABLED;
    public static boolean WARP_MESSAGE_ENABLED;
    public static int WARP_NAME_MAX_LENGTH;
    public static int WARP_DESCRIPTION_MAX_LENGTH;
    public static String WARP_TITLE;
    public static String WARP_SUBTITLE;
    public static List<String> WARP_MESSAGE;
    public static double WARP_COST;
    public static Map<String, Integer> WARP_LIMITS;
    public static ItemStack DEFAULT_WARP_ICON;
    public static int TELEPORT_WAIT_SECONDS;
    public static int TITLE_FADE_IN_SECONDS;
    public static int TITLE_FADE_OUT_SECONDS;
    public static int TITLE_FADE_STAY_SECONDS;
    public static boolean SOUND_ENABLED;
    public static String SOUND_NAME;
    public static float SOUND_VOL;
    public static float SOUND_PITCH;
    
    public static String STORAGE_TYPE;
    public static String DB_HOST;
    public static String DB_NAME;
    public static String DB_USER;
    public static String DB_PASS;
    public static int DB_PORT;
    
    /**
     * Bukkit's typed getters fall back when a key is missing: false for booleans, 0 for numbers,
     * null for strings and an empty list for getStringList. A missing MaxNameLength therefore
     * becomes 0.
     */
    public void load(){
        ConfigManager config = GUIWarps.getInst().getMainConfigManager();
        
        Settings.WARP_TITLE_ENABLED = config.getConfig().getBoolean("TitleOnWarp.Enabled");
        Settings.WARP_MESSAGE_ENABLED = config.getConfig().getBoolean("MessageOnWarp.Enabled");
        Settings.WARP_TITLE = config.getConfig().getString("TitleOnWarp.Title");
        Settings.WARP_SUBTITLE = config.getConfig().getString("TitleOnWarp.Subtitle");
        Settings.WARP_MESSAGE = config.getConfig().getStringList("MessageOnWarp.Message");
        Settings.WARP_NAME_MAX_LENGTH = config.getConfig().getInt("MaxNameLength");
        Settings.WARP_DESCRIPTION_MAX_LENGTH = config.getConfig().getInt("MaxDescriptionLength");
        Settings.WARP_LIMITS = Utils.getIntMapFromConfig(config.getConfig(), "WarpLimits");
        Settings.WARP_COST = config.getConfig().getDouble("WarpCost");
        // Material.valueOf needs the exact enum constant name, such as DIAMOND. An unknown name
        // throws IllegalArgumentException and a missing key throws NullPointerException, and
        // either way the settings read below keep their previous values.
        Settings.DEFAULT_WARP_ICON = new ItemStack(Material.valueOf(config.getConfig().getString("DefaultWarpIcon")));
        Settings.TELEPORT_WAIT_SECONDS = config.getConfig().getInt("TeleportWaitSeconds");
        
        Settings.TITLE_FADE_IN_SECONDS = config.getConfig().getInt("TitleOnWarp.FadeInSeconds");
        Settings.TITLE_FADE_OUT_SECONDS = config.getConfig().getInt("TitleOnWarp.FadeOutSeconds");
        Settings.TITLE_FADE_STAY_SECONDS = config.getConfig().getInt("TitleOnWarp.StaySeconds");
        
        Settings.SOUND_ENABLED = config.getConfig().getBoolean("WarpSound.Enabled");
        Settings.SOUND_NAME = config.getConfig().getString("WarpSound.SoundName");
        // Volume and pitch are read as doubles and narrowed to float. A missing key gives 0.0.
        Settings.SOUND_VOL = (float)config.getConfig().getDouble("WarpSound.Volume");
        Settings.SOUND_PITCH = (float)config.getConfig().getDouble("WarpSound.Pitch");
        
        // GUIWarps.setupStorage compares this value with mysql, ignoring case. A missing key
        // leaves it null.
        Settings.STORAGE_TYPE = config.getConfig().getString("Storage.type");
        Settings.DB_HOST = config.getConfig().getString("Storage.hostname");
        Settings.DB_NAME = config.getConfig().getString("Storage.database");
        Settings.DB_USER = config.getConfig().getString("Storage.user");
        Settings.DB_PASS = config.getConfig().getString("Storage.password");
        Settings.DB_PORT = config.getConfig().getInt("Storage.port");
        
    }
}
