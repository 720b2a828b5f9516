/*
 * Teleports a player to the selected warp after a configured delay. Private warps admit only the
 * owner, trusted players and gwarps.admin holders. The player is added to GUIWarps.teleportTasks
 * after the delayed task is scheduled, and the task teleports only if the player is still in that
 * set when it fires, so removing the player beforehand cancels the trip. On arrival it sends the
 * chat message, title and sound, each one only if enabled.
 */
package pl.calrorel.guiwarps.warputils;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

import pl.calrorel.guiwarps.GUIWarps;
import pl.calrorel.guiwarps.Messages;
import pl.calrorel.guiwarps.Messenger;
import pl.calrorel.guiwarps.Settings;
import pl.calrorel.guiwarps.Warp;
import pl.calrorel.guiwarps.WarpSession;
import pl.calrorel.guiwarps.WarpType;

public class TeleportUtil {

    public void teleportPlayer(Player player, WarpSession session) {
        player.closeInventory();

        Warp warp = session.getSelectedWarp();
        //If warp is private
        if(warp.getWarpType() == WarpType.PRIVATE) {
            //If isn't an owner, isn't trusted and isn't an admin
            if(!warp.getOwner().equals(player.getUniqueId()) && !warp.isTrusted(player.getUniqueId()) &&
                    !GUIWarps.getInst().getPermissions().hasPermission(player,"gwarps.admin")) {
                Messenger.send(player, Messages.INFO_YOU_NOT_TRUSTED);
                player.closeInventory();
                return;
            }
        }

        Messenger.send(player, Messages.INFO_TELEPORT.replaceAll("<time>", String.valueOf(Settings.TELEPORT_WAIT_SECONDS)) );
        // The delay is given in ticks at 20 per second. For example, TELEPORT_WAIT_SECONDS of 3
        // gives 60 ticks. Because the task runs on a later tick, the add on the final line always
        // happens before this check.
        Bukkit.getScheduler().runTaskLater(GUIWarps.getInst(), () -> {
            if(GUIWarps.teleportTasks.contains(player)) {
                player.teleport(warp.getLocation());
                // Removing the entry marks this teleport as finished.
                GUIWarps.teleportTasks.remove(player);
                //Sending warp chat message if enabled
                if(Settings.WARP_MESSAGE_ENABLED) {
                    for(String line : WarpUtils.getMiscUtils().prepareWarpChatMessage(warp)) {
                        Messenger.send(player, line);
                    }
                }
                //Showing title if enabled
                if(GUIWarps.getInst().isTitleSupported() && Settings.WARP_TITLE_ENABLED) {
                    // TitleUtil always returns exactly two entries, the title at index 0 and the
                    // subtitle at index 1, with " " as the subtitle when there is no description.
                    List<String> text = WarpUtils.getTitleUtil().prepareWarpScreenText(warp);
                    GUIWarps.getInst().getNMSHandler().sendTitle(player, text.get(0), text.get(1),
                            Settings.TITLE_FADE_IN_SECONDS, Settings.TITLE_FADE_STAY_SECONDS, Settings.TITLE_FADE_OUT_SECONDS);
                }
                //Playing warp sound if enabled
                if(Settings.SOUND_ENABLED) {
                    // Sound.valueOf throws IllegalArgumentException if SOUND_NAME does not match a
                    // Sound constant.
                    player.playSound(player.getLocation(), Sound.valueOf(Settings.SOUND_NAME), Settings.SOUND_VOL, Settings.SOUND_PITCH);
                }
            }
        }, 20 * Settings.TELEPORT_WAIT_SECONDS);
        GUIWarps.teleportTasks.add(player);
    }

}
