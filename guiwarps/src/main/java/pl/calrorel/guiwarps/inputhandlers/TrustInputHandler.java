/*
 * Toggles a player's trust on the warp selected in the sender's session, using a player name typed
 * in chat. The name is resolved to a UUID, then removed from the warp's trusted set if present or
 * added if not. The warp is saved and the sender's input state goes back to idle.
 */
package pl.calrorel.guiwarps.inputhandlers;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

import pl.calrorel.guiwarps.GUIWarps;
import pl.calrorel.guiwarps.Messages;
import pl.calrorel.guiwarps.Messenger;
import pl.calrorel.guiwarps.PlayerStates;
import pl.calrorel.guiwarps.Utils;
import pl.calrorel.guiwarps.Warp;

public class TrustInputHandler {

    public TrustInputHandler(Player player, String message) {
        if (GUIWarps.getInst().getWarpSessions().getSession(player).getSelectedWarp() != null) {
            Warp warp = GUIWarps.getInst().getWarpSessions().getSession(player).getSelectedWarp();
            // 16 is the longest Minecraft player name, so longer input cannot name anyone and is
            // rejected before any lookup.
            if (message.length() <= 16) {
                // An online player is matched by exact name. Otherwise the name is searched only
                // among the warp's already trusted UUIDs, so an offline player can be untrusted
                // but not newly trusted.
                if (Bukkit.getServer().getPlayerExact(message) != null || Utils.getPlayerWithNameFromUUIDList(message, warp.getTrusted()) != null) {
                    String name;
                    UUID id;
                    if (Bukkit.getServer().getPlayerExact(message) != null) {
                        name = Bukkit.getServer().getPlayerExact(message).getName();
                        id = Bukkit.getServer().getPlayerExact(message).getUniqueId();
                    } else {
                        OfflinePlayer offPlayer = Utils.getPlayerWithNameFromUUIDList(message, warp.getTrusted());
                        name = offPlayer.getName();
                        id = offPlayer.getUniqueId();
                    }
                    // Each valid name flips membership: a second entry of the same name undoes the
                    // first.
                    if (warp.isTrusted(id)) {
                        warp.untrust(id);
                        Messenger.send(player, Messages.INFO_PLAYER_UNTRUSTED.replaceAll("<player>", name));
                    } else {
                        warp.trust(id);
                        Messenger.send(player, Messages.INFO_PLAYER_TRUSTED.replaceAll("<player>", name));
                    }
                } else {
                    Messenger.send(player, Messages.INFO_NO_PLAYER);
                }
                // Saved even when no player matched. The GUI pages are not rebuilt, since trust
                // does not appear in the warp items.
                GUIWarps.getInst().getStorage().updateWarp(warp);
            } else {
                Messenger.send(player, Messages.INFO_VALUE_LONG);
            }
        } else {
            Messenger.send(player, Messages.INFO_NO_WARP);
        }
        GUIWarps.getInst().getPlayerStates().setState(player, PlayerStates.PlayerState.IDLE);
    }

}
