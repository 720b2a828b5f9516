/*
 * Opens the warp menu for teleporting when the player holds the use permission. It marks the
 * player as waiting to select a warp to teleport to and opens the warp inventory with argument 1;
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
 * Handles the warps command.
 */

public class WarpsCommand {
	public WarpsCommand(CommandSender sender) {
		if (sender instanceof Player) {
			final Player p = (Player) sender;
			if (GUIWarps.getInst().getPermissions().hasPermission(p, "gwarps.use")) {
				GUIWarps.getInst().getPlayerStates().setState(p, PlayerStates.PlayerState.WAITING_SELECT_WARP_TP);
				GUIWarps.getInst().getInventories().sendInventory(p, 1);
			}else{
				Messenger.send(sender, Messages.INFO_NO_PERMISSION);
			}
		}else{
			Messenger.send(sender, Messages.INFO_NOT_PLAYER);
		}
	}
}
