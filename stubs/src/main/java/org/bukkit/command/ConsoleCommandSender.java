package org.bukkit.command;

import org.bukkit.Bukkit;

/**
 * Stand-in for Bukkit's console sender: prints what it is sent and holds every permission.
 */
public class ConsoleCommandSender implements CommandSender {

    @Override
    public void sendMessage(String message) {
        Bukkit.getServer().print(message);
    }

    @Override
    public boolean hasPermission(String name) {
        return true;
    }
}
