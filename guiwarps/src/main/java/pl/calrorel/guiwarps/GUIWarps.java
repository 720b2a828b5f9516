/*
 * Main plugin class: onEnable builds everything in a fixed order and keeps the shared services in
 * static fields or in instance fields that other classes reach through getInst(). Both configs are
 * loaded first because Messages and Settings read them through getInst(), and Settings has to be
 * loaded before setupStorage reads STORAGE_TYPE. The server package version then picks the NMS
 * handler, title support and skull material. Listeners and the gwarps executor are wired last.
 * onDisable closes the storage pool and removes the registered permissions.
 */
package pl.calrorel.guiwarps;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import pl.calrorel.guiwarps.api.NMSHandler;
import pl.calrorel.guiwarps.inventories.Inventories;
import pl.calrorel.guiwarps.listeners.CommandListener;
import pl.calrorel.guiwarps.listeners.CommandPreprocessListener;
import pl.calrorel.guiwarps.listeners.InventoryClickListener;
import pl.calrorel.guiwarps.listeners.InventoryCloseListener;
import pl.calrorel.guiwarps.listeners.PlayerChatListener;
import pl.calrorel.guiwarps.listeners.PlayerJoinQuitListener;
import pl.calrorel.guiwarps.listeners.PlayerMoveListener;
import pl.calrorel.guiwarps.storage.IStorage;
import pl.calrorel.guiwarps.storage.Storage_MySQL;
import pl.calrorel.guiwarps.storage.Storage_SQLite;
import pl.calrorel.guiwarps.v1_10_R1.NMSHandler_1_10_R1;
import pl.calrorel.guiwarps.v1_11_R1.NMSHandler_1_11_R1;
import pl.calrorel.guiwarps.v1_12_R1.NMSHandler_1_12_R1;
import pl.calrorel.guiwarps.v1_13_R1.NMSHandler_1_13_R1;
import pl.calrorel.guiwarps.v1_13_R2.NMSHandler_1_13_R2;
import pl.calrorel.guiwarps.v1_9_R1.NMSHandler_1_9_R1;
import pl.calrorel.guiwarps.v1_9_R2.NMSHandler_1_9_R2;

public final class GUIWarps extends JavaPlugin {

    /**
     * These are static so that any class can reach the configs, storage and helpers without
     * holding the plugin instance. Only onEnable assigns them, so they are null before it runs.
     */
    public static ConfigManager config;
    public static ConfigManager lang;
    public static IStorage storage;
    private Inventories invs;
    public static Utils utils;

    /**
     * This list is created at the very end of onEnable, so it is still null while the earlier
     * enable steps run.
     */
    public static List<Player> teleportTasks;

    public static Permissions perms;

    private static GUIWarps instance;

    private static Map<String, Integer> warpLimits;

    /**
     * It starts true and is only ever switched off, by enableNMSHandler for 1.8 or unrecognised
     * versions.
     */
    private static boolean titleSupport = true;
    private String nmsVersion;
    private String skullMaterialName;

    private Messages messages;
    private Settings settings;

    private NMSHandler nmsHandler;

    private PlayerStates playerStates;
    private WarpSessions warpEditSessions;

    private VaultHook vaultHook;

    private static WarpsManager warps;

    @Override
    public void onEnable() {
        // This has to be set first, because ConfigManager, Messages.load and Settings.load all
        // reach the plugin through getInst().
        instance = this;

        this.nmsVersion = this.getNMSVersion();

        //Load configs & config-related classes 
        GUIWarps.config = new ConfigManager(GUIWarps.instance, "config.yml");
        GUIWarps.config.getConfig();
        GUIWarps.config.saveDefaultConfig();

        GUIWarps.lang = new ConfigManager(GUIWarps.instance, "lang.yml");
        GUIWarps.lang.getConfig();
        GUIWarps.lang.saveDefaultConfig();

        this.messages = new Messages();
        this.messages.load();

        this.settings = new Settings();
        this.settings.load();

        this.enableNMSHandler();

        this.setupStorage();
        this.setupVault();

        //Initialize warps manager, warps, inventories, etc. 
        GUIWarps.warps = new WarpsManager();
        // Warps arrive a tick later on a main-thread task, which then reloads the inventories. The
        // loadInventories() call below sees the list as it stands at this point.
        GUIWarps.warps.loadWarps();

        this.invs = new Inventories();
        this.invs.loadInventories();

        //Player states & warp sessions
        this.playerStates = new PlayerStates();
        this.warpEditSessions = new WarpSessions();

        //Permissions & listeners
        GUIWarps.perms = new Permissions();
        GUIWarps.perms.setupPermissions();

        Bukkit.getPluginManager().registerEvents(new CommandListener(), GUIWarps.instance);
        Bukkit.getPluginManager().registerEvents(new InventoryClickListener(), GUIWarps.instance);
        Bukkit.getPluginManager().registerEvents(new InventoryCloseListener(), GUIWarps.instance);
        Bukkit.getPluginManager().registerEvents(new PlayerMoveListener(), GUIWarps.instance);
        Bukkit.getPluginManager().registerEvents(new PlayerChatListener(), GUIWarps.instance);
        Bukkit.getPluginManager().registerEvents(new PlayerJoinQuitListener(), GUIWarps.instance);
        Bukkit.getPluginManager().registerEvents(new CommandPreprocessListener(), GUIWarps.instance);

        // The executor is a second CommandListener instance, separate from the one registered for
        // events above, so the two share no instance state.
        this.getCommand("gwarps").setExecutor(new CommandListener());

        GUIWarps.teleportTasks = new ArrayList<>();
    }

    @Override
    public void onDisable() {
        GUIWarps.storage.closePool();
        GUIWarps.perms.unloadPermissions();
    }

    public static GUIWarps getInst() {
        return GUIWarps.instance;
    }

    public Map<String, Integer> getWarpLimits() {
        return GUIWarps.warpLimits;
    }

    public Permissions getPermissions() {
        return GUIWarps.perms;
    }

    public NMSHandler getNMSHandler() {
        return this.nmsHandler;
    }

    /**
     * Reads the version segment of the CraftBukkit server package. For
     * org.bukkit.craftbukkit.v1_12_R1 the split gives four parts, and index 3 is v1_12_R1.
     * Pattern.quote is needed because split takes a regex, in which a bare dot matches any
     * character. A package with fewer than four parts throws, and the result is then UNKNOWN.
     */
    public String getNMSVersion() {
        try {
            return Bukkit.getServer().getClass().getPackage().getName().split(Pattern.quote("."))[3];
        } catch (Exception ex) {
            return "UNKNOWN";
        }
    }

    /**
     * Matches the version string exactly. Revisions from 1.9 to 1.13.2 get a version-specific
     * handler and keep titles on. 1.8 revisions and anything else, UNKNOWN included, leave
     * nmsHandler null and turn titles off, so getNMSHandler returns null whenever isTitleSupported
     * is false. The skull material switches from SKULL_ITEM to PLAYER_HEAD at 1.13, and unknown
     * versions get PLAYER_HEAD.
     */
    public void enableNMSHandler() {
        switch (this.nmsVersion) {
            case "v1_13_R2":
                this.nmsHandler = new NMSHandler_1_13_R2();
                this.skullMaterialName = "PLAYER_HEAD";
                break;
            case "v1_13_R1":
                this.nmsHandler = new NMSHandler_1_13_R1();
                this.skullMaterialName = "PLAYER_HEAD";
                break;
            case "v1_12_R1":
                this.nmsHandler = new NMSHandler_1_12_R1();
                this.skullMaterialName = "SKULL_ITEM";
                break;
            case "v1_11_R1":
                this.nmsHandler = new NMSHandler_1_11_R1();
                this.skullMaterialName = "SKULL_ITEM";
                break;
            case "v1_10_R1":
                this.nmsHandler = new NMSHandler_1_10_R1();
                this.skullMaterialName = "SKULL_ITEM";
                break;
            case "v1_9_R2":
                this.nmsHandler = new NMSHandler_1_9_R2();
                this.skullMaterialName = "SKULL_ITEM";
                break;
            case "v1_9_R1":
                this.nmsHandler = new NMSHandler_1_9_R1();
                this.skullMaterialName = "SKULL_ITEM";
                break;
            case "v1_8_R3":
            case "v1_8_R2":
            case "v1_8_R1":
                GUIWarps.titleSupport = false;
                this.skullMaterialName = "SKULL_ITEM";
                break;
            default:
                GUIWarps.titleSupport = false;
                this.skullMaterialName = "PLAYER_HEAD";
                break;
        }
        if (GUIWarps.titleSupport) {
            Messenger.sendConsole("Title support is enabled.");
        } else {
            Messenger.sendConsole("Title support is disabled. Titles are supported in Minecraft 1.9-1.13.2.");
        }
    }

    public boolean isTitleSupported() {
        return GUIWarps.titleSupport;
    }

    public ConfigManager getMainConfigManager() {
        return GUIWarps.config;
    }

    public ConfigManager getLangConfigManager() {
        return GUIWarps.lang;
    }

    /**
     * Re-reads both files from disk, writes them back, then refreshes the static fields in
     * Settings and Messages so new values take effect. The storage backend, NMS handler and Vault
     * hook are not re-created here.
     */
    public void reloadConfigs() {
        GUIWarps.config.reloadConfig();
        GUIWarps.config.saveConfig();

        GUIWarps.lang.reloadConfig();
        GUIWarps.lang.saveConfig();

        this.settings.load();
        this.messages.load();
    }

    /**
     * The match ignores case, so MySQL or MYSQL also selects MySQL. Any other non-null value
     * selects SQLite.
     */
    private void setupStorage() {
        if (Settings.STORAGE_TYPE.equalsIgnoreCase("mysql")) {
            GUIWarps.storage = new Storage_MySQL();
        } else {
            GUIWarps.storage = new Storage_SQLite();
        }
    }

    /**
     * Both hooks must succeed, and because of the short-circuit && setupPerms is not attempted if
     * setupEco fails. On failure the hook is discarded, so getVault returns null and callers must
     * handle that.
     */
    private void setupVault() {
        this.vaultHook = new VaultHook();
        if (this.vaultHook.setupEco() && this.vaultHook.setupPerms()) {
            Messenger.sendConsole("Vault found. Economy & group support is enabled.");
        } else {
            Messenger.sendConsole("Vault not found. Economy & group support is disabled.");
            this.vaultHook = null;
        }
    }

    public IStorage getStorage() {
        return GUIWarps.storage;
    }

    public WarpsManager getWarpsManager() {
        return warps;
    }

    public Inventories getInventories() {
        return this.invs;
    }

    public PlayerStates getPlayerStates() {
        return this.playerStates;
    }

    public WarpSessions getWarpSessions() {
        return this.warpEditSessions;
    }

    public String getSkullMaterialName() {
        return this.skullMaterialName;
    }

    public VaultHook getVault() {
        return this.vaultHook;
    }
}
