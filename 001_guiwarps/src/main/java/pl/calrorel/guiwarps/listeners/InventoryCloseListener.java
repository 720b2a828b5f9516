package pl.calrorel.guiwarps.listeners;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;

import pl.calrorel.guiwarps.GUIWarps;
import pl.calrorel.guiwarps.PlayerStates;

public class InventoryCloseListener implements Listener {

    @EventHandler
    public void onInvClose(InventoryCloseEvent e) {

        // Closing any inventory, not just the warp menu, drops a non-IDLE player back to IDLE. Any
        // pending selection is abandoned.
        if(e.getPlayer() instanceof Player) {

            Player player = (Player) e.getPlayer();

            if(GUIWarps.getInst().getPlayerStates().getState(player) != PlayerStates.PlayerState.IDLE) {
                GUIWarps.getInst().getPlayerStates().setState(player, PlayerStates.PlayerState.IDLE);
            }

        }

    }

}
