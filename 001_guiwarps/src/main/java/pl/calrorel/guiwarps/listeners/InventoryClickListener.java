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

        if(e.getClickedInventory() == null) {
            return;
        }

        // The menu is recognised only by its colour-translated title. Any inventory with the same
        // title gets the same handling.
        if(e.getClickedInventory().getTitle().equals(ChatColor.translateAlternateColorCodes('&', Messages.INFO_INV_TITLE))) {

            // Every click in the menu is cancelled, even on empty slots, so no item can be taken
            // out.
            e.setCancelled(true);

            if(e.getWhoClicked() instanceof Player) {

                Player player = (Player) e.getWhoClicked();

                if(e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR) {
                    return;
                }

                // Slots 45 and 53 hold page buttons; the first lore line is the target page number
                if(e.getSlot() == 45 || e.getSlot() == 53) {

                    // A page button without lore falls through to the warp lookup below. Lore that
                    // isn't an integer makes parseInt throw.
                    if(e.getCurrentItem().hasItemMeta() && e.getCurrentItem().getItemMeta().hasLore()) {
                        // The state is saved by name first. Opening another page can fire
                        // InventoryCloseEvent, which resets the player to IDLE. Restoring it
                        // afterwards keeps a pending selection alive across pages.
                        String currentStateName = GUIWarps.getInst().getPlayerStates().getState(player).toString();
                        GUIWarps.getInst().getInventories().sendInventory((Player) e.getWhoClicked(), Integer.parseInt(ChatColor.stripColor(e.getCurrentItem().getItemMeta().getLore().get(0))));
                        GUIWarps.getInst().getPlayerStates().setState(player, PlayerStates.PlayerState.valueOf(currentStateName));
                        return;
                    }

                }

                // The second lore line of a warp icon holds the warp's UUID
                if(e.getCurrentItem().hasItemMeta() && e.getCurrentItem().getItemMeta().hasLore() && GUIWarps.getInst().getWarpsManager().getWarp(UUID.fromString(ChatColor.stripColor(e.getCurrentItem().getItemMeta().getLore().get(1)))) != null) {

                    // Any item in this menu that has lore must have at least two lines, with a
                    // UUID string in the second.
                    Warp warp = GUIWarps.getInst().getWarpsManager().getWarp(UUID.fromString(ChatColor.stripColor(e.getCurrentItem().getItemMeta().getLore().get(1))));

                    // A new session holding the chosen warp is registered on every warp click.
                    WarpSession session = new WarpSession();
                    GUIWarps.getInst().getWarpSessions().addSession(player, session);
                    session.setSelectedWarp(warp);

                    // The player's current state decides what the click means. IDLE, or any state
                    // not listed here, teleports.
                    switch(GUIWarps.getInst().getPlayerStates().getState(player)) {
                        case WAITING_SELECT_WARP_DELETE:
                            // Each action is deferred by 1 tick, so it runs after this click event
                            // has finished, not inside it.
                            Bukkit.getScheduler().runTaskLater(GUIWarps.getInst(), () -> WarpUtils.getDeletionUtil().deleteWarp(player, session), 1L);
                            break;
                        case WAITING_SELECT_WARP_UPDATE:
                            Bukkit.getScheduler().runTaskLater(GUIWarps.getInst(), () -> WarpUtils.getUpdateLocUtil().updateWarpLocation(player, session), 1L);
                            break;
                        case WAITING_SELECT_WARP_TRUST:
                            Bukkit.getScheduler().runTaskLater(GUIWarps.getInst(), () -> WarpUtils.getTrustUtil().trustPlayer(player, session), 1L);
                            break;
                        case WAITING_SELECT_WARP_TRUSTED:
                            Bukkit.getScheduler().runTaskLater(GUIWarps.getInst(), () -> WarpUtils.getMiscUtils().viewTrusted(player, session), 1L);
                            break;
                        case WAITING_SELECT_WARP_EDIT_TYPE:
                            Bukkit.getScheduler().runTaskLater(GUIWarps.getInst(), () -> WarpUtils.getEditTypeUtil().editWarpType(player, session), 1L);
                            break;
                        case WAITING_SELECT_WARP_EDIT_NAME:
                            Bukkit.getScheduler().runTaskLater(GUIWarps.getInst(), () -> WarpUtils.getRenameUtil().renameWarp(player, session), 1L);
                            break;
                        case WAITING_SELECT_WARP_EDIT_DESCRIPTION:
                            Bukkit.getScheduler().runTaskLater(GUIWarps.getInst(), () -> WarpUtils.getEditDescriptionUtil().editWarpDescription(player, session), 1L);
                            break;
                        case WAITING_SELECT_WARP_EDIT_ICON:
                            Bukkit.getScheduler().runTaskLater(GUIWarps.getInst(), () -> WarpUtils.getEditIconUtil().editWarpIcon(player, session), 1L);
                            break;
                        default:
                            Bukkit.getScheduler().runTaskLater(GUIWarps.getInst(), () -> WarpUtils.getTeleportUtil().teleportPlayer(player, session), 1L);
                            break;
                    }

                }

            }

        }

    }

}
