package pl.calrorel.guiwarps.v1_13_R2;

import org.bukkit.entity.Player;

import pl.calrorel.guiwarps.api.NMSHandler;

/**
 * Sends the title through Player.sendTitle. The times come in seconds and go out in ticks, 20 a
 * second. The handlers of the older versions send it the same way.
 */
public class NMSHandler_1_13_R2 implements NMSHandler {

    @Override
    public void sendTitle(Player player, String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        player.sendTitle(title, subtitle, fadeIn * 20, stay * 20, fadeOut * 20);
    }
}
