/*
 * Starts editing a warp description for a player with the description permission. It registers a
 * new WarpSession for the player, marks them as waiting to select a warp for a description edit,
 * and opens the warp inventory with argument 1; others only get a message.
 */
package pl.calrorel.guiwarps.commands;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import pl.calrorel.guiwarps.GUIWarps;
import pl.calrorel.guiwarps.Messages;
import pl.calrorel.guiwarps.Messenger;
import pl.calrorel.guiwarps.PlayerStates;
import pl.calrorel.guiwarps.WarpSession;

/**
 * Handles the description command.
 */

public class DescriptionCommand {

	public DescriptionCommand(CommandSender sender) {
		if (sender instanceof Player) {
			final Player p = (Player) sender;
			if (GUIWarps.getInst().getPermissions().hasPermission(p, "gwarps.modify.description")) {
				// The session is added before the state is set and the menu opened, and no other
				// command in these files creates one.
				GUIWarps.getInst().getWarpSessions().addSession(p, new WarpSession());
				GUIWarps.getInst().getPlayerStates().setState(p, PlayerStates.PlayerState.WAITING_SELECT_WARP_EDIT_DESCRIPTION);
				GUIWarps.getInst().getInventories().sendInventory(p, 1);
			}else{
				Messenger.send(sender, Messages.INFO_NO_PERMISSION);
			}
		}else{
			Messenger.send(sender, Messages.INFO_NOT_PLAYER);
		}
	}
}
