/*
 * Deletes the warp selected in the player's WarpSession if the player owns it or holds
 * gwarps.admin, then rebuilds the GUI inventories, tells the player, and removes the warp from
 * storage by its ID. Otherwise it sends a no-permission message. The player's inventory is closed
 * in both cases.
 */
package pl.calrorel.guiwarps.warputils;

import org.bukkit.entity.Player;

import pl.calrorel.guiwarps.GUIWarps;
import pl.calrorel.guiwarps.Messages;
import pl.calrorel.guiwarps.Messenger;
import pl.calrorel.guiwarps.Warp;
import pl.calrorel.guiwarps.WarpSession;

public class DeletionUtil {

    public void deleteWarp(Player player, WarpSession session) {
        Warp warp = session.getSelectedWarp();

        //If player has gwarps.admin permission or is the warp owner
        if(warp.getOwner().equals(player.getUniqueId()) ||
                GUIWarps.getInst().getPermissions().hasPermission(player,"gwarps.admin")) {
            // The warp is dropped from the manager before loadInventories runs, so the rebuilt
            // menus no longer list it.
            GUIWarps.getInst().getWarpsManager().deleteWarp(warp);
            GUIWarps.getInst().getInventories().loadInventories();
            Messenger.send(player, Messages.INFO_WARP_DELETED);
            GUIWarps.getInst().getStorage().removeWarpFromStorage(warp.getID());
        } else {
            Messenger.send(player,Messages.INFO_NO_PERMISSION);
        }
        player.closeInventory();
    }

}
