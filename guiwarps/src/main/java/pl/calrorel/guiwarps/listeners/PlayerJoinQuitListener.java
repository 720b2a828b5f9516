/*
 * Keeps one PlayerStates entry for each online player. Joining sets it to IDLE and quitting
 * removes it, so a player who rejoins never resumes a half-finished action.
 */
package pl.calrorel.guiwarps.listeners;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

import pl.calrorel.guiwarps.GUIWarps;
import pl.calrorel.guiwarps.PlayerStates;

public class PlayerJoinQuitListener implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        GUIWarps.getInst().getPlayerStates().setState(e.getPlayer(), PlayerStates.PlayerState.IDLE);
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        GUIWarps.getInst().getPlayerStates().remove(e.getPlayer());
    }

}
