/*
 * Applies a chat reply as the new display name of the warp selected in the player's session. The
 * reply is checked against the configured name limit, then the GUI pages are rebuilt and the warp
 * is saved. Whatever the outcome, the player's input state returns to idle.
 */
package pl.calrorel.guiwarps.inputhandlers;

import org.bukkit.entity.Player;

import pl.calrorel.guiwarps.GUIWarps;
import pl.calrorel.guiwarps.Messages;
import pl.calrorel.guiwarps.Messenger;
import pl.calrorel.guiwarps.PlayerStates;
import pl.calrorel.guiwarps.Settings;
import pl.calrorel.guiwarps.Warp;

public class NameInputHandler {

    public NameInputHandler(Player player, String message) {
        if (GUIWarps.getInst().getWarpSessions().getSession(player).getSelectedWarp() != null) {
            Warp warp = GUIWarps.getInst().getWarpSessions().getSession(player).getSelectedWarp();
            // Inclusive check: a name of exactly WARP_NAME_MAX_LENGTH characters is accepted.
            if (message.length() <= Settings.WARP_NAME_MAX_LENGTH) {
                warp.setName(message);
                Messenger.send(player, Messages.INFO_NAME_SET);
                GUIWarps.getInst().getInventories().loadInventories();
                GUIWarps.getInst().getStorage().updateWarp(warp);
            } else {
                Messenger.send(player, Messages.INFO_VALUE_LONG);
            }
        } else {
            Messenger.send(player, Messages.INFO_NO_WARP);
        }
        // Reached from every branch, including the no-warp and too-long cases, so the prompt
        // always ends here.
        GUIWarps.getInst().getPlayerStates().setState(player, PlayerStates.PlayerState.IDLE);

    }

}
