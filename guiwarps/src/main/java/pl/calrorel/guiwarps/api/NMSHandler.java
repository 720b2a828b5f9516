/*
 * Declares a single operation that shows a player a timed title and subtitle.
 */
package pl.calrorel.guiwarps.api;

import org.bukkit.entity.Player;

public interface NMSHandler {
    void sendTitle(Player player, String title, String subtitle, int fadeIn, int stay, int fadeOut);
}
