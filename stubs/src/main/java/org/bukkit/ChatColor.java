package org.bukkit;

/**
 * Stand-in for Bukkit's ChatColor: the two helpers the plug-in calls, handed on to BungeeCord's.
 */
public final class ChatColor {

    public static String translateAlternateColorCodes(char altColorChar, String text) {
        return net.md_5.bungee.api.ChatColor.translateAlternateColorCodes(altColorChar, text);
    }

    public static String stripColor(String text) {
        return net.md_5.bungee.api.ChatColor.stripColor(text);
    }
}
