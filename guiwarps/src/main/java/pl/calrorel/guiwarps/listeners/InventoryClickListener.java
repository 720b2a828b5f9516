/*
 * Handles clicks in the warp menu, which is recognised only by its title. Slots 45 and 53 act as
 * page buttons whose first lore line holds a page number. Every other item names a warp by the
 * UUID in its second lore line. The chosen warp goes into a new WarpSession registered for the
 * player, and the player's current state decides which WarpUtils action runs one tick later.
 * Teleporting is the default action.
 */
package pl.calrorel.guiwarps.listeners;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

import pl.calrorel.guiwarps.GUIWarps;
import pl.calrorel.guiwarps.Messages;
import pl.calrorel.guiwarps.PlayerStates;
import pl.calrorel.guiwarps.Warp;
import pl.calrorel.guiwarps.WarpSession;
import pl.calrorel.guiwarps.warputils.WarpUtils;

public class InventoryClickListener implements Listener {
    @EventHandler
    public void onInvClick(InventoryClickEvent e) {
        // Both titles go through '&' translation so they compare equal whether the message was
        // written with '&' or '§' codes. Every click in this view is cancelled, including clicks
        // in the player's own inventory, so no item can be moved.
        if (ChatColor.translateAlternateColorCodes('&', e.getView().getTitle()).equals(ChatColor.translateAlternateColorCodes('&', Messages.INFO_INV_TITLE))) {
            e.setCancelled(true);
            if (e.getWhoClicked() instanceof Player) {
                Player player = (Player) e.getWhoClicked();
                // Only the menu's own items are read; the player's inventory below it holds no warps.
                if (e.getCurrentItem() != null && e.getCurrentItem().getType() != Material.AIR && e.getClickedInventory() == e.getView().getTopInventory()) {
                    // The page number is the first lore line with its colours stripped, so "§73"
                    // gives page 3. A non-numeric line makes parseInt throw, and the click then
                    // does nothing beyond the cancel above.
                    if (e.getSlot() == 45) {
                        if (e.getCurrentItem().hasItemMeta() && e.getCurrentItem().getItemMeta().hasLore()) {
                            // The state is kept and put back after the new page opens.
                            // Closing this view resets it to IDLE in InventoryCloseListener, so
                            // without this, paging would drop the pending selection mode.
                            PlayerStates.PlayerState currentState = GUIWarps.getInst().getPlayerStates().getState(player);
                            GUIWarps.getInst().getInventories().sendInventory(player, Integer.parseInt(ChatColor.stripColor(e.getCurrentItem().getItemMeta().getLore().get(0))));
                            GUIWarps.getInst().getPlayerStates().setState(player, currentState);
                        }
                    }
                    else if (e.getSlot() == 53) {
                        // Works the same way as slot 45. A button item without lore is ignored in
                        // either slot.
                        if (e.getCurrentItem().hasItemMeta() && e.getCurrentItem().getItemMeta().hasLore()) {
                            PlayerStates.PlayerState currentState = GUIWarps.getInst().getPlayerStates().getState(player);
                            GUIWarps.getInst().getInventories().sendInventory(player, Integer.parseInt(ChatColor.stripColor(e.getCurrentItem().getItemMeta().getLore().get(0))));
                            GUIWarps.getInst().getPlayerStates().setState(player, currentState);
                        }
                    }
                    else {
                        // A warp item needs at least two lore lines. With only one, get(1) throws,
                        // and a malformed UUID makes UUID.fromString throw.
                        if (e.getCurrentItem().hasItemMeta() && e.getCurrentItem().getItemMeta().hasLore()) {
                            // A UUID the warps manager no longer knows is ignored silently. The
                            // lookup runs a second time on the next line.
                            if (GUIWarps.getInst().getWarpsManager().getWarp(UUID.fromString(ChatColor.stripColor(e.getCurrentItem().getItemMeta().getLore().get(1)))) != null) {
                                Warp warp = GUIWarps.getInst().getWarpsManager().getWarp(UUID.fromString(ChatColor.stripColor(e.getCurrentItem().getItemMeta().getLore().get(1))));
                                // The session is registered first and filled afterwards. This
                                // works because the stored entry is this same object and sees the
                                // selected warp.
                                WarpSession session = new WarpSession();
                                GUIWarps.getInst().getWarpSessions().addSession(player, session);
                                session.setSelectedWarp(warp);
                                // Each action is delayed one tick so it runs after this click
                                // event has finished, because Bukkit does not support opening or
                                // closing inventories from inside a click handler. The state is
                                // read now, at click time, not when the task runs.
                                switch (GUIWarps.getInst().getPlayerStates().getState(player)) {
                                    case WAITING_SELECT_WARP_TRUST -> Bukkit.getScheduler().runTaskLater(GUIWarps.getInst(), () -> WarpUtils.getTrustUtil().trustPlayer(player, session), 1L);
                                    case WAITING_SELECT_WARP_TRUSTED -> Bukkit.getScheduler().runTaskLater(GUIWarps.getInst(), () -> WarpUtils.getMiscUtils().viewTrusted(player, session), 1L);
                                    case WAITING_SELECT_WARP_UPDATE -> Bukkit.getScheduler().runTaskLater(GUIWarps.getInst(), () -> WarpUtils.getUpdateLocUtil().updateWarpLocation(player, session), 1L);
                                    case WAITING_SELECT_WARP_DELETE -> Bukkit.getScheduler().runTaskLater(GUIWarps.getInst(), () -> WarpUtils.getDeletionUtil().deleteWarp(player, session), 1L);
                                    case WAITING_SELECT_WARP_EDIT_TYPE -> Bukkit.getScheduler().runTaskLater(GUIWarps.getInst(), () -> WarpUtils.getEditTypeUtil().editWarpType(player, session), 1L);
                                    case WAITING_SELECT_WARP_EDIT_NAME -> Bukkit.getScheduler().runTaskLater(GUIWarps.getInst(), () -> WarpUtils.getRenameUtil().renameWarp(player, session), 1L);
                                    case WAITING_SELECT_WARP_EDIT_DESCRIPTION -> Bukkit.getScheduler().runTaskLater(GUIWarps.getInst(), () -> WarpUtils.getEditDescriptionUtil().editWarpDescription(player, session), 1L);
                                    case WAITING_SELECT_WARP_EDIT_ICON -> Bukkit.getScheduler().runTaskLater(GUIWarps.getInst(), () -> WarpUtils.getEditIconUtil().editWarpIcon(player, session), 1L);
                                    // IDLE and every state without its own case teleport the
                                    // player, including the chat-input states.
                                    default -> Bukkit.getScheduler().runTaskLater(GUIWarps.getInst(), () -> WarpUtils.getTeleportUtil().teleportPlayer(player, session), 1L);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
