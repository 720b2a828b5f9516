/*
 * Reloads the plugin configs and confirms, for any sender type holding the admin permission, with
 * no player check; everyone else gets a no-permission message.
 */
package pl.calrorel.guiwarps.commands;

import org.bukkit.command.CommandSender;

import pl.calrorel.guiwarps.GUIWarps;
import pl.calrorel.guiwarps.Messages;
import pl.calrorel.guiwarps.Messenger;

/**
 * Handles the reload command.
 */

public class ReloadCommand {
	public ReloadCommand(CommandSender sender) {
		if (GUIWarps.getInst().getPermissions().hasPermission(sender, "gwarps.admin")) {
			GUIWarps.getInst().reloadConfigs();
			Messenger.send(sender, Messages.INFO_CONFIG_RELOADED);
		}else{
			 Messenger.send(sender, Messages.INFO_NO_PERMISSION);
		 }
	}
}
