/*
 * Starts viewing trusted players for a player with the trust permission. It marks the player as
 * waiting to select a warp to list its trusted players and opens the warp inventory with argument
 * 1; others only get a message.
 */
package pl.calrorel.guiwarps.commands;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import pl.calrorel.guiwarps.GUIWarps;
import pl.calrorel.guiwarps.Messages;
import pl.calrorel.guiwarps.Messenger;
import pl.calrorel.guiwarps.PlayerStates;

/**
 * Handles the trusted command.
 */

public class TrustedCommand {
	public TrustedCommand(CommandSender sender) {
		if (sender instanceof Player) {
			final Player p = (Player) sender;
			if (GUIWarps.getInst().getPermissions().hasPermission(p, "gwarps.trust")) {
				GUIWarps.getInst().getPlayerStates().setState(p, PlayerStates.PlayerState.WAITING_SELECT_WARP_TRUSTED);
				GUIWarps.getInst().getInventories().sendInventory(p, 1);
			}else{
				Messenger.send(sender, Messages.INFO_NO_PERMISSION);
			}
		}else{
			Messenger.send(sender, Messages.INFO_NOT_PLAYER);
		}
	}
}
