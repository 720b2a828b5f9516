/*
 * Handles the gwarps command by picking a handler class from the first argument and constructing
 * it with only the sender. The handler objects are never kept, so anything they do comes from
 * their constructors, and arguments after the first are not passed on. No event handlers are
 * declared here, so it works only as a command executor.
 */
package pl.calrorel.guiwarps.listeners;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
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

public class CommandListener implements Listener, CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String commandLabel, String[] args) {

        // Any other command sent to this executor skips all handling but still reaches the final
        // return true.
        if(command.getName().equalsIgnoreCase("gwarps")) {

            if(sender instanceof Player) {
                Player player = (Player) sender;
                // A sleeping player gets no reply at all. Returning true here still keeps Bukkit
                // from printing the usage text.
                if(player.isSleeping()) {
                    return true;
                }
            }

            // A bare "/gwarps" with no arguments opens WarpsCommand instead of the help.
            if(args.length == 0) {

                new WarpsCommand(sender);

            } else {

                // Lowercasing lets "/gwarps CREATE" and "/gwarps create" reach the same case.
                switch(args[0].toLowerCase()) {
                    case "create":
                        new CreateCommand(sender);
                        break;
                    case "delete":
                        new DeleteCommand(sender);
                        break;
                    case "update":
                        new UpdateCommand(sender);
                        break;
                    case "description":
                        new DescriptionCommand(sender);
                        break;
                    case "name":
                        new NameCommand(sender);
                        break;
                    case "icon":
                        new IconCommand(sender);
                        break;
                    case "trust":
                        new TrustCommand(sender);
                        break;
                    case "trusted":
                        new TrustedCommand(sender);
                        break;
                    case "settype":
                        new SetTypeCommand(sender);
                        break;
                    case "reload":
                        new ReloadCommand(sender);
                        break;
                    case "help":
                    // "help" and every unknown subcommand, for example "/gwarps foo", both end up
                    // at HelpCommand.
                    default:
                        new HelpCommand(sender);
                        break;
                }

            }

        }
        // Returning true on every path means Bukkit never shows the usage message, even when
        // nothing was handled.
        return true;
    }

}
