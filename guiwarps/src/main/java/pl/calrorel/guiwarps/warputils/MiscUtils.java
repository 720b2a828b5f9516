/*
 * Gathers several warp helpers: it posts a warp's trusted player names to chat, picks the group
 * with the largest configured warp limit, and fills the configured warp chat template with the
 * owner, name and description. Limits are read from Settings.WARP_LIMITS, and any group missing
 * from that map falls back to the "default" entry.
 */
package pl.calrorel.guiwarps.warputils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

import pl.calrorel.guiwarps.Messages;
import pl.calrorel.guiwarps.Messenger;
import pl.calrorel.guiwarps.Settings;
import pl.calrorel.guiwarps.Utils;
import pl.calrorel.guiwarps.Warp;
import pl.calrorel.guiwarps.WarpSession;

public class MiscUtils {

    public void viewTrusted(Player player, WarpSession session) {
        Warp warp = session.getSelectedWarp();
        Messenger.send(player, Messages.INFO_PLAYER_TRUSTED_LIST.replaceAll("<players>", Utils.getPlayerNamesFromUUIDList(warp.getTrusted()).toString()) );
        player.closeInventory();
    }

    /**
     * Bubble-sorts the groups in descending order of limit and returns the first one.
     * Arrays.asList writes through, so the caller's array is reordered too. A swap happens only on
     * a strictly greater limit, so ties keep their order and the earlier group wins. Example:
     * {"vip", "admin"} with limits 3 and 10 swaps once, and "admin" is returned.
     */
    public String getGroupWithHighestWarpLimit(String[] groups) {
        List<String> groupsList = Arrays.asList(groups);
        int n = groupsList.size();
        //BubbleSort algorithm
        do {
            for (int i = 0; i < n - 1; i++) {
                String group1 = groupsList.get(i);
                String group2 = groupsList.get(i + 1);
                if (getWarpsLimit(group2) > getWarpsLimit(group1))
                    Collections.swap(groupsList, i, i + 1);
            }
        } while (--n > 1);
        return groupsList.get(0);
    }

    public int getWarpsLimit(String group) {
        if(Settings.WARP_LIMITS.containsKey(group)) {
            return Settings.WARP_LIMITS.get(group);
        } else {
            return Settings.WARP_LIMITS.get("default");
        }
    }

    public List<String> prepareWarpChatMessage(Warp warp) {
        // Copies the template so the placeholder replacement below never alters
        // Settings.WARP_MESSAGE itself.
        List<String> message = new ArrayList<>(Settings.WARP_MESSAGE);
        for(int i = 0; i<message.size(); i++) {
            String line = message.get(i);
            line = line.replaceAll("<warpowner>",Bukkit.getOfflinePlayer(warp.getOwner()).getName());
            // The warp's own description and name are inserted with literal replace, so characters
            // such as $ or \ typed by players are not read as regex replacement syntax.
            if(warp.getDescription() != null) line = line.replace("<warpdescription>",warp.getDescription());
            else line = line.replaceAll("<warpdescription>", Messages.INFO_WARP_NO_DESCRIPTION);
            if(warp.getName() != null) line = line.replace("<warpname>",warp.getName());
            else line = line.replaceAll("<warpname>",
                    Messages.INFO_WARP_NAME_DEFAULT.replaceAll("<warpowner>", Bukkit.getOfflinePlayer(warp.getOwner()).getName()) );
            message.set(i,line);
        }
        return message;
    }
}
