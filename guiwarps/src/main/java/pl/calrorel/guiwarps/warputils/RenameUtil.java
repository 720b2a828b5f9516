/*
 * Starts a rename of the warp selected in the session. It closes the inventory, checks that the
 * player owns the warp or has gwarps.admin, prompts for a value and sets the WAITING_INPUT_NAME
 * state. Non-owners without the permission get a no-permission message instead.
 */
package pl.calrorel.guiwarps.warputils;

import org.bukkit.entity.Player;

import pl.calrorel.guiwarps.GUIWarps;
import pl.calrorel.guiwarps.Messages;
import pl.calrorel.guiwarps.Messenger;
import pl.calrorel.guiwarps.PlayerStates;
import pl.calrorel.guiwarps.Warp;
import pl.calrorel.guiwarps.WarpSession;

public class RenameUtil {

    public void renameWarp(Player player, WarpSession session) {
        Warp warp = session.getSelectedWarp();
        player.closeInventory();
        //If player has gwarps.admin permission or is the warp owner
        if(warp.getOwner().equals(player.getUniqueId()) ||
                GUIWarps.getInst().getPermissions().hasPermission(player,"gwarps.admin") ) {
            Messenger.send(player, Messages.INFO_TYPE_VALUE);
            GUIWarps.getInst().getPlayerStates().setState(player, PlayerStates.PlayerState.WAITING_INPUT_NAME);
        } else {
            Messenger.send(player,Messages.INFO_NO_PERMISSION);
        }
    }

}
