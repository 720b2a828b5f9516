/*
 * Resets a player's state to IDLE when they close an inventory whose title, after colour-code
 * translation, matches the info inventory title.
 */
package pl.calrorel.guiwarps.listeners;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;

import pl.calrorel.guiwarps.GUIWarps;
import pl.calrorel.guiwarps.Messages;
import pl.calrorel.guiwarps.PlayerStates;

public class InventoryCloseListener implements Listener {
    @EventHandler
    public void onInvClose(InventoryCloseEvent e) {
        // Only a Player closer is handled, since states are stored per player.
        if (e.getPlayer() instanceof Player) {
            // Both sides are translated with '&' codes, so titles match whether the view title
            // holds raw or translated colours.
            if (ChatColor.translateAlternateColorCodes('&', e.getView().getTitle()).equals(ChatColor.translateAlternateColorCodes('&', Messages.INFO_INV_TITLE))) {
                Player player = (Player) e.getPlayer();
                if (GUIWarps.getInst().getPlayerStates().getState(player) != PlayerStates.PlayerState.IDLE) {
                    GUIWarps.getInst().getPlayerStates().setState(player, PlayerStates.PlayerState.IDLE);
                }
            }
        }
    }
}
