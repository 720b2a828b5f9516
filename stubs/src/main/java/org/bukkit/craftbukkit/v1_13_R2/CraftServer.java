package org.bukkit.craftbukkit.v1_13_R2;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.io.Writer;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.permission.Permission;

/**
 * Stand-in Minecraft server, not a game: it loads plug-ins and does what they call, driven by one
 * console action a line (README). Its package names the server version that plug-ins read.
 * Run "java -jar stubs.jar [--no-vault]" in a folder that holds plugins/; without --no-vault a
 * plug-in named Vault provides the stand-in economy and permission services.
 */
public class CraftServer {

    private final PrintStream out;
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final ServicesManager servicesManager = new ServicesManager();
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final World world = new World("world");
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Properties names = new Properties();
    private final Path userCache;
    private final Set<String> operators = new HashSet<>();
    private final Economy economy = new Economy();
    private final Permission permission = new Permission();
    private boolean realTime;
    private boolean running = true;

    /**
     * The folder keeps usercache.properties, the names of the players who have joined, by UUID.
     */
    public CraftServer(PrintStream out, boolean vault, File folder) throws IOException {
        this.out = out;
        this.userCache = new File(folder, "usercache.properties").toPath();
        if (Files.exists(this.userCache)) {
            try (Reader reader = Files.newBufferedReader(this.userCache)) {
                this.names.load(reader);
            }
        }
        Bukkit.setServer(this);
        if (vault) {
            JavaPlugin plugin = new JavaPlugin();
            plugin.init(new PluginDescriptionFile(Map.of("name", "Vault", "version", "stand-in")), null, null);
            this.pluginManager.addPlugin(plugin);
            this.servicesManager.register(Economy.class, this.economy);
            this.servicesManager.register(Permission.class, this.permission);
        }
    }

    /**
     * Loads plugins/*.jar, each in its own class loader, and reads standard input on another
     * thread. Lines are handled on this thread between ticks; end of input stops the server.
     */
    public static void main(String[] args) throws Exception {
        CraftServer server = new CraftServer(System.out, !Arrays.asList(args).contains("--no-vault"), new File("."));
        server.realTime = true;
        File folder = new File("plugins");
        File[] jars = folder.listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, CraftServer.class.getClassLoader());
            server.pluginManager.loadPlugin(loader, folder);
        }
        server.pluginManager.enablePlugins();
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)).lines().forEach(lines::add);
            lines.add("stop");
        });
        reader.setDaemon(true);
        reader.start();
        while (server.running) {
            String line = lines.poll();
            if (line == null) {
                server.tick();
            } else {
                server.run(line);
            }
        }
    }

    /**
     * Handles one console action, then lets one tick pass, or as many as "wait" names.
     */
    public void run(String line) {
        String[] words = line.trim().split(" ", 3);
        int ticks = 1;
        try {
            switch (words[0]) {
                case "join" -> this.join(words[1]);
                case "quit" -> this.quit(this.player(words[1]));
                case "op" -> this.operators.add(words[1].toLowerCase());
                case "chat" -> this.chat(this.player(words[1]), words[2]);
                case "click" -> this.click(this.player(words[1]), Integer.parseInt(words[2]));
                case "close" -> this.player(words[1]).closeInventory();
                case "move" -> this.move(this.player(words[1]), words[2].split(" "));
                case "hold" -> this.hold(this.player(words[1]), words.length > 2 ? new ItemStack(Material.valueOf(words[2])) : null);
                case "sleep" -> this.player(words[1]).setSleeping(!this.player(words[1]).isSleeping());
                case "money" -> this.economy.setBalance(this.uniqueId(words[1]), Double.parseDouble(words[2]));
                case "group" -> this.permission.playerAddGroup(this.uniqueId(words[1]), words[2]);
                case "wait" -> ticks = Integer.parseInt(words[1]);
                case "stop" -> this.stop();
                case "" -> { }
                default -> this.dispatchCommand(this.console, line.trim());
            }
        } catch (RuntimeException | IOException ex) {
            ex.printStackTrace(this.out);
        }
        for (int i = 0; i < ticks && this.running; i++) {
            this.tick();
        }
    }

    private void tick() {
        // Tests leave realTime false, so ticks pass at once instead of every 50 ms as on a real
        // server.
        if (this.realTime) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException ex) {
                Thread.currentThread().interrupt();
            }
        }
        this.scheduler.tick();
    }

    private void join(String name) throws IOException {
        // Each join places the player at the same fixed point, unlike a real server, which
        // restores where the player last was.
        Player player = new Player(name, this.uniqueId(name), new Location(this.world, 0.5, 64, 0.5, 0, 0));
        this.players.put(name.toLowerCase(), player);
        this.names.setProperty(player.getUniqueId().toString(), name);
        try (Writer writer = Files.newBufferedWriter(this.userCache)) {
            this.names.store(writer, null);
        }
        this.print(name + " joined the game");
        this.pluginManager.callEvent(new PlayerJoinEvent(player));
    }

    private void quit(Player player) {
        player.closeInventory();
        this.pluginManager.callEvent(new PlayerQuitEvent(player));
        this.players.remove(player.getName().toLowerCase());
        this.print(player.getName() + " left the game");
    }

    /**
     * Text starting with / is a command; anything else is chat, shown to everyone.
     */
    private void chat(Player player, String text) {
        if (text.startsWith("/")) {
            PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player);
            this.pluginManager.callEvent(event);
            if (!event.isCancelled()) {
                this.dispatchCommand(player, text.substring(1));
            }
        } else {
            // The chat event is called here on the calling thread, unlike Bukkit, which fires it
            // off the main thread for player chat.
            AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, text);
            this.pluginManager.callEvent(event);
            if (!event.isCancelled()) {
                this.players.values().forEach(other -> other.sendMessage("<" + player.getName() + "> " + text));
            }
        }
    }

    /**
     * A click that no one cancels takes the item out of the menu into the player's hand.
     */
    private void click(Player player, int slot) {
        InventoryView view = player.getOpenInventory();
        if (view == null) {
            throw new IllegalStateException(player.getName() + " has no menu open");
        }
        InventoryClickEvent event = new InventoryClickEvent(view, slot);
        this.pluginManager.callEvent(event);
        if (!event.isCancelled() && event.getCurrentItem() != null) {
            player.sendMessage("Took " + event.getCurrentItem());
            // Bukkit puts a taken item on the cursor, but this stub puts it in the held slot and
            // replaces what was there.
            this.hold(player, event.getCurrentItem());
            view.getTopInventory().setItem(slot, null);
        }
    }

    private void hold(Player player, ItemStack item) {
        player.getInventory().setItem(player.getInventory().getHeldItemSlot(), item);
    }

    private void move(Player player, String[] xyz) {
        Location from = player.getLocation();
        Location to = new Location(from.getWorld(), Double.parseDouble(xyz[0]), Double.parseDouble(xyz[1]), Double.parseDouble(xyz[2]), from.getYaw(), from.getPitch());
        PlayerMoveEvent event = new PlayerMoveEvent(player, from, to);
        this.pluginManager.callEvent(event);
        if (!event.isCancelled()) {
            player.setLocation(to);
        }
    }

    private void dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        for (JavaPlugin plugin : this.pluginManager.getPlugins()) {
            PluginCommand command = plugin.getCommand(words[0].toLowerCase());
            if (command != null) {
                // The executor's result is ignored here, while Bukkit sends the command's usage
                // message when the executor returns false.
                command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
                return;
            }
        }
        sender.sendMessage("Unknown command. Type \"/help\" for help.");
    }

    private void stop() {
        this.print("Stopping the server");
        this.pluginManager.disablePlugins();
        this.running = false;
    }

    private Player player(String name) {
        Player player = this.getPlayerExact(name);
        if (player == null) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return player;
    }

    /**
     * The UUID an offline-mode server gives the name.
     */
    private UUID uniqueId(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public void print(String line) {
        // Colour codes are stripped before printing, unlike a real console, so output can be
        // matched as plain text.
        this.out.println(ChatColor.stripColor(line));
    }

    public PluginManager getPluginManager() {
        return this.pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return this.scheduler;
    }

    public ServicesManager getServicesManager() {
        return this.servicesManager;
    }

    public ConsoleCommandSender getConsoleSender() {
        return this.console;
    }

    public Player getPlayerExact(String name) {
        return this.players.get(name.toLowerCase());
    }

    public boolean isOperator(String name) {
        return this.operators.contains(name.toLowerCase());
    }

    /**
     * An online player, or the name last seen with the UUID (null if it never joined).
     */
    public OfflinePlayer getOfflinePlayer(UUID id) {
        String name = this.names.getProperty(id.toString());
        Player online = name == null ? null : this.getPlayerExact(name);
        return online != null ? online : new OfflinePlayer(id, name);
    }

    public World getWorld(String name) {
        return this.world.getName().equals(name) ? this.world : null;
    }
}
