/*
 * Moves the selected warp to the player's current location when the player owns it or holds
 * gwarps.admin, tells the player, and saves the warp through storage. The GUI inventories are not
 * reloaded here, unlike in the icon edit. The inventory is closed on both paths.
 */
package pl.calrorel.guiwarps.warputils;

import org.bukkit.entity.Player;

import pl.calrorel.guiwarps.GUIWarps;
import pl.calrorel.guiwarps.Messages;
import pl.calrorel.guiwarps.Messenger;
import pl.calrorel.guiwarps.Warp;
import pl.calrorel.guiwarps.WarpSession;

public class UpdateLocUtil {

    public void updateWarpLocation(Player player, WarpSession session) {
        Warp warp = session.getSelectedWarp();
        //If player has gwarps.admin permission or is the warp owner
        if(warp.getOwner().equals(player.getUniqueId()) ||
                GUIWarps.getInst().getPermissions().hasPermission(player,"gwarps.admin")) {
            warp.setLocation(player.getLocation());
            Messenger.send(player, Messages.INFO_WARP_LOC_UPDATED);
            GUIWarps.getInst().getStorage().updateWarp(warp);
        } else {
            Messenger.send(player,Messages.INFO_NO_PERMISSION);
        }
        player.closeInventory();
    }
}
