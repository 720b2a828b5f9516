/*
 * Cancels a player's pending teleport when they move, by taking them out of GUIWarps.teleportTasks
 * and telling them it was cancelled.
 */
package pl.calrorel.guiwarps.listeners;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

import pl.calrorel.guiwarps.GUIWarps;
import pl.calrorel.guiwarps.Messages;
import pl.calrorel.guiwarps.Messenger;

public class PlayerMoveListener implements Listener {

    @EventHandler
    public void onPlayerMove(PlayerMoveEvent e) {

        // Movement under 0.1 blocks is ignored, such as only turning the head, which moves the
        // player zero distance.
        if(e.getTo().distance(e.getFrom()) < 0.1) {
            return;
        }

        if (GUIWarps.teleportTasks.contains(e.getPlayer())) {
            GUIWarps.teleportTasks.remove(e.getPlayer());
            Messenger.send(e.getPlayer(), Messages.INFO_TELEPORT_CANCELLED);
        }

    }

}
