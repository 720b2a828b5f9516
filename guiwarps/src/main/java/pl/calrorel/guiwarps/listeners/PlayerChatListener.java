/*
 * Sends a player's chat message to an input handler chosen by their PlayerStates state, and hides
 * the message from public chat whenever that state is not IDLE. AsyncPlayerChatEvent can fire off
 * the main server thread, so these handlers may be constructed on an async thread.
 */
package pl.calrorel.guiwarps.listeners;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

import pl.calrorel.guiwarps.GUIWarps;
import pl.calrorel.guiwarps.PlayerStates;
import pl.calrorel.guiwarps.inputhandlers.DescriptionInputHandler;
import pl.calrorel.guiwarps.inputhandlers.NameInputHandler;
import pl.calrorel.guiwarps.inputhandlers.TrustInputHandler;
import pl.calrorel.guiwarps.inputhandlers.TypeInputHandler;

public class PlayerChatListener implements Listener {

    @EventHandler
    public void onChat(AsyncPlayerChatEvent e) {

        Player player = e.getPlayer();

        if(GUIWarps.getInst().getPlayerStates().getState(player) != PlayerStates.PlayerState.IDLE) {
            // Messages are also hidden in the warp-selection states, even though none of those
            // states has an input handler below.
            e.setCancelled(true);
        }

        // IDLE, the selection states and any other state have no case, so for them the message is
        // only cancelled or passed through. Nothing else happens.
        switch(GUIWarps.getInst().getPlayerStates().getState(e.getPlayer())) {
            case WAITING_INPUT_NAME:
                new NameInputHandler(player, e.getMessage());
                break;
            case WAITING_INPUT_DESCRIPTION:
                new DescriptionInputHandler(player, e.getMessage());
                break;
            case WAITING_INPUT_TRUST:
                new TrustInputHandler(player, e.getMessage());
                break;
            case WAITING_INPUT_TYPE:
                new TypeInputHandler(player, e.getMessage());
                break;
        }

    }

}
