/*
 * Starts changing a warp's type for a player with the type permission. It marks the player as
 * waiting to select a warp whose type will change and opens the warp inventory with argument 1;
 * others only get a message.
 */
package pl.calrorel.guiwarps.commands;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import pl.calrorel.guiwarps.GUIWarps;
import pl.calrorel.guiwarps.Messages;
import pl.calrorel.guiwarps.Messenger;
import pl.calrorel.guiwarps.PlayerStates;

/**
 * Handles the set type command.
 */

public class SetTypeCommand {
	public SetTypeCommand(CommandSender sender) {
		if (sender instanceof Player) {
			final Player p = (Player) sender;
			// The check uses the sender, which at this point is the same object as the player.
			if (GUIWarps.getInst().getPermissions().hasPermission(sender, "gwarps.modify.type")) {
				GUIWarps.getInst().getPlayerStates().setState(p, PlayerStates.PlayerState.WAITING_SELECT_WARP_EDIT_TYPE);
				GUIWarps.getInst().getInventories().sendInventory(p, 1);
			}else{
				Messenger.send(sender, Messages.INFO_NO_PERMISSION);
			}	
		}else{
			Messenger.send(sender, Messages.INFO_NOT_PLAYER);
		}
	}
}
