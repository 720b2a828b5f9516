/*
 * Cancels any command a player types while their state in the shared PlayerStates store is not
 * IDLE, and tells them the action is not allowed.
 */
package pl.calrorel.guiwarps.listeners;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

import pl.calrorel.guiwarps.GUIWarps;
import pl.calrorel.guiwarps.Messages;
import pl.calrorel.guiwarps.Messenger;
import pl.calrorel.guiwarps.PlayerStates;

public class CommandPreprocessListener implements Listener {

    @EventHandler
    public void onCommandPreprocess(PlayerCommandPreprocessEvent e) {

        // The preprocess event fires before any command runs, so "/gwarps" itself is also blocked
        // until the state returns to IDLE.
        if(GUIWarps.getInst().getPlayerStates().getState(e.getPlayer()) != PlayerStates.PlayerState.IDLE) {
            e.setCancelled(true);
            Messenger.send(e.getPlayer(), Messages.INFO_ACTION_DISALLOWED);
        }

    }

}
