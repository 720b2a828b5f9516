package pl.calrorel.guiwarps;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

/**
 * Sends messages with the plugin prefix in front and '&' colour codes translated.
 */
public class Messenger {

    public static void send(CommandSender sender, String message) {
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.PLUGIN_PREFIX + message));
    }

    public static void sendConsole(String message) {
        Messenger.send(Bukkit.getConsoleSender(), message);
    }
}
