package pl.calrorel.guiwarps.warputils;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;

import pl.calrorel.guiwarps.Messages;
import pl.calrorel.guiwarps.Settings;
import pl.calrorel.guiwarps.Warp;

public class TitleUtil {

    /**
     * Returns exactly two lines, title then subtitle, with '&' colour codes translated.
     */
    public List<String> prepareWarpScreenText(Warp warp) {
        List<String> text = new ArrayList<>();
        String warpName;
        if(warp.getName() == null) {
            warpName = ChatColor.translateAlternateColorCodes('&', Messages.INFO_WARP_NAME_DEFAULT.replaceAll("<warpowner>",
                    Bukkit.getOfflinePlayer(warp.getOwner()).getName()));
        } else {
            warpName = ChatColor.translateAlternateColorCodes('&',
                    warp.getName().replaceAll("<warpowner>", Bukkit.getOfflinePlayer(warp.getOwner()).getName()));
        }
        //We make the header to be the warp name if it is set or the default warp name if not
        String title = ChatColor.translateAlternateColorCodes('&', Settings.WARP_TITLE.replace("<warpname>",warpName));
        text.add(title);
        //We make the text to be the warp description if it is set or blank if not
        String subtitle;
        if(warp.getDescription() == null) {
            // When there is no description, WARP_SUBTITLE is skipped and a single space is used,
            // which keeps the list at two entries.
            subtitle = " ";
        } else {
            subtitle = ChatColor.translateAlternateColorCodes('&', Settings.WARP_SUBTITLE.replace("<warpdescription>",warp.getDescription()));
        }
        text.add(subtitle);
        return text;
    }
}
