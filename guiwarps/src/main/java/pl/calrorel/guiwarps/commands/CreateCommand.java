/*
 * Creates a public warp at the player's current location once the sender is a player holding the
 * create permission. When the Vault hook is present, the player's groups pick the highest warp
 * limit, the owned-warp count is checked against it, and the warp cost is withdrawn. The warp is
 * then added to the manager, the inventories are reloaded so menus include it, and finally the
 * warp is written to storage.
 */
package pl.calrorel.guiwarps.commands;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import pl.calrorel.guiwarps.GUIWarps;
import pl.calrorel.guiwarps.Messages;
import pl.calrorel.guiwarps.Messenger;
import pl.calrorel.guiwarps.Settings;
import pl.calrorel.guiwarps.Warp;
import pl.calrorel.guiwarps.WarpType;
import pl.calrorel.guiwarps.warputils.WarpUtils;

/**
 * Handles the create command.
 */

public class CreateCommand {
	public CreateCommand(CommandSender sender) {
		if (sender instanceof Player) {
			final Player p = (Player) sender;
			if (GUIWarps.getInst().getPermissions().hasPermission(sender, "gwarps.create")) {
				// Without the Vault hook the limit and cost checks are skipped, so creation is
				// free and unlimited.
				if(GUIWarps.getInst().getVault() != null) {
					final String[] groups = GUIWarps.getInst().getVault().getPerms().getPlayerGroups(p);
					final String currentGroup = WarpUtils.getMiscUtils().getGroupWithHighestWarpLimit(groups);
					final int max = WarpUtils.getMiscUtils().getWarpsLimit(currentGroup);
					// Admins bypass the limit; e.g. with a max of 3 and 3 owned warps, a non-admin
					// is refused here.
					if ((GUIWarps.getInst().getWarpsManager().getWarpsOwnedByPlayer(p.getUniqueId()).size() >= max)
							&& (!GUIWarps.getInst().getPermissions().hasPermission(p, "gwarps.admin"))) {
						Messenger.send(p, Messages.INFO_WARP_LIMIT.replaceAll("<amount>", String.valueOf(max)));
						return;
					}
					// Anyone who can afford the cost is charged, admins included.
					if (GUIWarps.getInst().getVault().getEco().getBalance(p) >= Settings.WARP_COST) {
						GUIWarps.getInst().getVault().getEco().withdrawPlayer(p, Settings.WARP_COST);
					} else {
						// Admins who cannot afford the cost still create the warp and are not
						// charged.
						if((!GUIWarps.getInst().getPermissions().hasPermission(p, "gwarps.admin"))) {
							Messenger.send(p, Messages.INFO_NOT_ENOUGH_MONEY.replaceAll("<money>", String.valueOf(Settings.WARP_COST)));
							return;
						}
					}
				}
				// The name argument is null here.
				final Warp createdWarp = new Warp(p.getUniqueId(), p.getLocation(), null, WarpType.PUBLIC);
				GUIWarps.getInst().getWarpsManager().addWarp(createdWarp);
				Messenger.send(sender, Messages.INFO_WARP_CREATED);
				GUIWarps.getInst().getInventories().loadInventories();
				GUIWarps.getInst().getStorage().updateWarp(createdWarp);
			}else{
				Messenger.send(sender, Messages.INFO_NO_PERMISSION);
			}
		}else{
			Messenger.send(sender, Messages.INFO_NOT_PLAYER);
		}
	}
}
