/*
 * Handles a player's chat reply after being asked for a warp description. If it fits the
 * configured limit, the text is stored on the warp selected in their session, the GUI pages are
 * rebuilt and the warp is saved. The player's input state is reset to idle afterwards in every
 * branch.
 */
package pl.calrorel.guiwarps.inputhandlers;

import org.bukkit.entity.Player;

import pl.calrorel.guiwarps.GUIWarps;
import pl.calrorel.guiwarps.Messages;
import pl.calrorel.guiwarps.Messenger;
import pl.calrorel.guiwarps.PlayerStates;
import pl.calrorel.guiwarps.Settings;
import pl.calrorel.guiwarps.Warp;

public class DescriptionInputHandler {

    public DescriptionInputHandler(Player player, String message) {
        if (GUIWarps.getInst().getWarpSessions().getSession(player).getSelectedWarp() != null) {
            Warp warp = GUIWarps.getInst().getWarpSessions().getSession(player).getSelectedWarp();
            // The limit is inclusive, so a message exactly WARP_DESCRIPTION_MAX_LENGTH characters
            // long is accepted.
            if (message.length() <= Settings.WARP_DESCRIPTION_MAX_LENGTH) {
                warp.setDescription(message);
                Messenger.send(player, Messages.INFO_DESCRIPTION_SET);
                GUIWarps.getInst().getInventories().loadInventories();
                GUIWarps.getInst().getStorage().updateWarp(warp);
            } else {
                Messenger.send(player, Messages.INFO_VALUE_LONG);
            }
        } else {
            Messenger.send(player, Messages.INFO_NO_WARP);
        }
        // Runs after every branch, so a rejected input still ends the prompt instead of capturing
        // the player's next chat line.
        GUIWarps.getInst().getPlayerStates().setState(player, PlayerStates.PlayerState.IDLE);
    }

}
