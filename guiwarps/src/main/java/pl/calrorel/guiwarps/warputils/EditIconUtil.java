/*
 * Replaces the selected warp's GUI icon with a copy of the item in the player's held slot, but
 * only for the owner or a gwarps.admin holder. When it succeeds, the inventories are rebuilt to
 * show the new icon and the warp is written back through storage. The inventory is closed
 * afterwards on every path.
 */
package pl.calrorel.guiwarps.warputils;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

import pl.calrorel.guiwarps.GUIWarps;
import pl.calrorel.guiwarps.Messages;
import pl.calrorel.guiwarps.Messenger;
import pl.calrorel.guiwarps.Warp;
import pl.calrorel.guiwarps.WarpSession;

public class EditIconUtil {

    public void editWarpIcon(Player player, WarpSession session) {
        Warp warp = session.getSelectedWarp();
        //If player has gwarps.admin permission or is the warp owner
        if(warp.getOwner().equals(player.getUniqueId()) ||
                GUIWarps.getInst().getPermissions().hasPermission(player,"gwarps.admin")) {
            PlayerInventory inv = player.getInventory();
            // A null item means the held slot is empty, so the player is told to hold an item and
            // the warp stays unchanged.
            if(inv.getItem(inv.getHeldItemSlot()) != null) {
                // Cloning keeps the icon separate from the stack the player goes on holding, using
                // up or changing.
                ItemStack icon = inv.getItem(inv.getHeldItemSlot()).clone(); //Copy of the held item
                warp.setIcon(icon);
                GUIWarps.getInst().getInventories().loadInventories();
                GUIWarps.getInst().getStorage().updateWarp(warp);
                Messenger.send(player, Messages.INFO_ICON_SET);
            } else {
                Messenger.send(player, Messages.INFO_HOLD_ITEM);
            }
        } else {
            Messenger.send(player,Messages.INFO_NO_PERMISSION);
        }
        player.closeInventory();
    }
}
