package org.bukkit.command;

/**
 * Stand-in for Bukkit's PluginCommand: a command declared in a plugin.yml, run by its executor.
 */
public class PluginCommand extends Command {

    private CommandExecutor executor;

    public PluginCommand(String name) {
        super(name);
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public boolean execute(CommandSender sender, String label, String[] args) {
        return this.executor != null && this.executor.onCommand(sender, this, label, args);
    }
}
