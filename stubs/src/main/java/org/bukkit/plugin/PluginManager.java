package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for Bukkit's PluginManager: loads plug-ins by their plugin.yml, keeps the registered
 * permissions, and passes events to the @EventHandler methods of registered listeners.
 */
public class PluginManager {

    private record Handler(Listener listener, Method method) {
    }

    private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
    private final Map<String, Permission> permissions = new HashMap<>();
    private final List<Handler> handlers = new ArrayList<>();

    /**
     * Loads the plug-in whose plugin.yml the class loader holds; its data folder is
     * pluginsFolder/NAME.
     */
    public void loadPlugin(ClassLoader loader, File pluginsFolder) throws Exception {
        PluginDescriptionFile description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new PluginDescriptionFile(new Yaml().load(in));
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
        plugin.init(description, new File(pluginsFolder, description.getName()), loader);
        this.addPlugin(plugin);
    }

    public void addPlugin(JavaPlugin plugin) {
        this.plugins.put(plugin.getDescription().getName(), plugin);
    }

    public void enablePlugins() {
        for (JavaPlugin plugin : this.plugins.values()) {
            Bukkit.getServer().print("Enabling " + plugin.getDescription().getName() + " v" + plugin.getDescription().getVersion());
            plugin.onEnable();
        }
    }

    public void disablePlugins() {
        List<JavaPlugin> enabled = new ArrayList<>(this.plugins.values());
        for (int i = enabled.size() - 1; i >= 0; i--) {
            Bukkit.getServer().print("Disabling " + enabled.get(i).getDescription().getName());
            enabled.get(i).onDisable();
        }
    }

    public JavaPlugin getPlugin(String name) {
        return this.plugins.get(name);
    }

    public Collection<JavaPlugin> getPlugins() {
        return this.plugins.values();
    }

    /**
     * Refuses a node that is already registered, as Bukkit does.
     */
    public void addPermission(Permission permission) {
        if (this.permissions.putIfAbsent(permission.getName(), permission) != null) {
            throw new IllegalArgumentException("The permission " + permission.getName() + " is already defined!");
        }
    }

    public void removePermission(String name) {
        this.permissions.remove(name);
    }

    public Permission getPermission(String name) {
        return this.permissions.get(name);
    }

    /**
     * The plugin argument is ignored and handlers keep registration order, whereas Bukkit also
     * sorts them by priority and ties each to its plug-in.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                this.handlers.add(new Handler(listener, method));
            }
        }
    }

    /**
     * A handler that throws is reported, and the others still get the event, as on a real server.
     */
    public void callEvent(Object event) {
        for (Handler handler : this.handlers) {
            // A matching handler runs even after an earlier one cancelled the event; Bukkit skips
            // handlers marked ignoreCancelled, which this annotation cannot express.
            if (handler.method().getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.method().invoke(handler.listener(), event);
                } catch (ReflectiveOperationException ex) {
                    ex.getCause().printStackTrace();
                }
            }
        }
    }
}
