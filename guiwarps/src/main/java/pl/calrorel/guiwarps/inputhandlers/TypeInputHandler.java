/*
 * Sets the visibility of the warp selected in the player's session from a chat reply of "0" or
 * "1". The warp is then saved, and the player is returned to the idle input state regardless of
 * the result.
 */
package pl.calrorel.guiwarps.inputhandlers;

import org.bukkit.entity.Player;

import pl.calrorel.guiwarps.GUIWarps;
import pl.calrorel.guiwarps.Messages;
import pl.calrorel.guiwarps.Messenger;
import pl.calrorel.guiwarps.PlayerStates;
import pl.calrorel.guiwarps.Warp;
import pl.calrorel.guiwarps.WarpType;

public class TypeInputHandler {

    public TypeInputHandler(Player player, String message) {
        if (GUIWarps.getInst().getWarpSessions().getSession(player).getSelectedWarp() != null) {
            Warp warp = GUIWarps.getInst().getWarpSessions().getSession(player).getSelectedWarp();
            // Only the exact strings "0" and "1" are accepted: "0" makes the warp public and "1"
            // private. Anything else, such as " 0" or "2", changes nothing and reports an invalid
            // value.
            if (message.equals("0") || message.equals("1")) {
                if (message.equals("0")) {
                    warp.setType(WarpType.PUBLIC);
                    Messenger.send(player, Messages.INFO_TYPE_SET_PUBLIC);
                } else {
                    warp.setType(WarpType.PRIVATE);
                    Messenger.send(player, Messages.INFO_TYPE_SET_PRIVATE);
                }
                // Only persisted. The GUI pages are not rebuilt because the type is not shown in
                // the warp items.
                GUIWarps.getInst().getStorage().updateWarp(warp);
            } else {
                Messenger.send(player, Messages.INFO_VALUE_INVALID);
            }
        } else {
            Messenger.send(player, Messages.INFO_NO_WARP);
        }
        GUIWarps.getInst().getPlayerStates().setState(player, PlayerStates.PlayerState.IDLE);
    }

}
