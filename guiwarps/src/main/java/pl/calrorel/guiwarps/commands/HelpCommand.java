/*
 * Prints a version header followed by one help line for each command, in a fixed order. Console
 * senders see it even without the help permission, while every other sender needs it.
 */
package pl.calrorel.guiwarps.commands;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;

import pl.calrorel.guiwarps.GUIWarps;
import pl.calrorel.guiwarps.Messages;
import pl.calrorel.guiwarps.Messenger;

/**
 * Handles the help command.
 */

public class HelpCommand {
	public HelpCommand(CommandSender sender) {
		if (GUIWarps.getInst().getPermissions().hasPermission(sender, "gwarps.help")
				|| sender instanceof ConsoleCommandSender) {
			// The version comes from the plugin description, so the header follows the declared
			// plugin version.
			Messenger.send(sender, "&2&lGUIWarps &f&lv" + GUIWarps.getInst().getDescription().getVersion() + " &7[&fAuthor: &9Alex Rivers&7]");
			// The order of these sends is the order the commands appear in chat.
			Messenger.send(sender, Messages.HELP_COMMAND_WARPS);
			Messenger.send(sender, Messages.HELP_COMMAND_CREATE);
			Messenger.send(sender, Messages.HELP_COMMAND_UPDATE);
			Messenger.send(sender, Messages.HELP_COMMAND_NAME);
			Messenger.send(sender, Messages.HELP_COMMAND_DESCRIPTION);
			Messenger.send(sender, Messages.HELP_COMMAND_ICON);
			Messenger.send(sender, Messages.HELP_COMMAND_TRUST);
			Messenger.send(sender, Messages.HELP_COMMAND_TRUSTED);
			Messenger.send(sender, Messages.HELP_COMMAND_SET_TYPE);
			Messenger.send(sender, Messages.HELP_COMMAND_DELETE);
			Messenger.send(sender, Messages.HELP_COMMAND_RELOAD);
		}else{
			Messenger.send(sender, Messages.INFO_NO_PERMISSION);
		}
	}
}
