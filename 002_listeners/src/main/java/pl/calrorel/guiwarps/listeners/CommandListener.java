package pl.calrorel.guiwarps.listeners;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Listener;

import pl.calrorel.guiwarps.commands.CreateCommand;
import pl.calrorel.guiwarps.commands.DeleteCommand;
import pl.calrorel.guiwarps.commands.DescriptionCommand;
import pl.calrorel.guiwarps.commands.HelpCommand;
import pl.calrorel.guiwarps.commands.IconCommand;
import pl.calrorel.guiwarps.commands.NameCommand;
import pl.calrorel.guiwarps.commands.ReloadCommand;
import pl.calrorel.guiwarps.commands.SetTypeCommand;
import pl.calrorel.guiwarps.commands.TrustCommand;
import pl.calrorel.guiwarps.commands.TrustedCommand;
import pl.calrorel.guiwarps.commands.UpdateCommand;
import pl.calrorel.guiwarps.commands.WarpsCommand;

/**
 * Executor for the gwarps command; each subcommand object is built only for its constructor's
 * effect.
 */
public class CommandListener implements Listener, CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (cmd.getName().equalsIgnoreCase("gwarps")) {
            if (args.length == 0) {
                new WarpsCommand(sender);
            }
            else {
                // Matched case-insensitively on args[0] only; the command objects get just the
                // sender. Unknown or misspelled subcommands fall through to help.
                switch (args[0].toLowerCase()) {
                    case "create" -> new CreateCommand(sender);
                    case "delete" -> new DeleteCommand(sender);
                    case "update" -> new UpdateCommand(sender);
                    case "description" -> new DescriptionCommand(sender);
                    case "name" -> new NameCommand(sender);
                    case "icon" -> new IconCommand(sender);
                    case "trust" -> new TrustCommand(sender);
                    case "trusted" -> new TrustedCommand(sender);
                    case "settype" -> new SetTypeCommand(sender);
                    case "reload" -> new ReloadCommand(sender);
                    case "help" -> new HelpCommand(sender);
                    default -> new HelpCommand(sender);
                }
            }
        }

        // Always true, even for other command names, so Bukkit never prints the usage text.
        return true;
    }
}
