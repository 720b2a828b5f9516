/*
 * Builds the paged warp-browser GUI, where each warp becomes an item showing its name, ID, owner
 * and optional description. Items are laid out 45 per 54-slot chest page, with head items linking
 * to the neighbouring pages. loadInventories runs the build as an async scheduler task.
 * setupInventories fills a fresh map keyed by page number from 1 and then swaps it in.
 * sendInventory opens a page from whichever map was last swapped in.
 */
package pl.calrorel.guiwarps.inventories;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

import pl.calrorel.guiwarps.GUIWarps;
import pl.calrorel.guiwarps.Messages;
import pl.calrorel.guiwarps.Settings;
import pl.calrorel.guiwarps.Warp;

public class Inventories {

    /**
     * Page number to chest, replaced as a whole on each rebuild; null until the first build
     * completes.
     */
    private ConcurrentHashMap<Integer, Inventory> inventories;

    public void loadInventories() {
        // The rebuild runs off the main thread, so the pages reflect a change only once this task
        // finishes, not when the call returns.
        Bukkit.getScheduler().runTaskAsynchronously(GUIWarps.getInst(), () -> setupInventories());
    }

    /**
     * Synchronized so queued rebuilds run one after another rather than interleaving. Readers keep
     * seeing the previous map until the final assignment.
     */
    public synchronized void setupInventories() {
        ConcurrentHashMap<Integer, Inventory> newInventories = new ConcurrentHashMap<>();
        // The player skull type's ordinal is used as the damage value to select the player-head
        // variant. The material name comes from the plugin instance.
        ItemStack previousItem = new ItemStack(Material.valueOf(GUIWarps.getInst().getSkullMaterialName()), 1, (short) SkullType.PLAYER.ordinal());
        SkullMeta skullMeta = (SkullMeta) previousItem.getItemMeta();
        skullMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Messages.INFO_INV_PREVIOUS_PAGE));
        skullMeta.setOwner("MHF_ArrowLeft");
        previousItem.setItemMeta(skullMeta);
        ItemStack nextItem = new ItemStack(Material.valueOf(GUIWarps.getInst().getSkullMaterialName()), 1, (short) SkullType.PLAYER.ordinal());
        skullMeta = (SkullMeta) nextItem.getItemMeta();
        skullMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Messages.INFO_INV_NEXT_PAGE));
        skullMeta.setOwner("MHF_ArrowRight");
        nextItem.setItemMeta(skullMeta);
        List<Warp> warps = GUIWarps.getInst().getWarpsManager().getAllWarps();
        Inventory inv = Bukkit.createInventory(null, 54, ChatColor.translateAlternateColorCodes('&', Messages.INFO_INV_TITLE));
        // page is the page being filled, i counts warps processed (1-based) and items is the
        // 1-based slot on the current page, so each warp lands in slot items - 1.
        int page = 1;
        int i = 1;
        int items = 1;
        // With no warps a single empty page 1 is still stored, so opening page 1 shows an empty
        // chest.
        if (warps.size() == 0) {
            newInventories.put(1, inv);
        } else {
            for (Warp warp : warps) {

                ItemStack warpItem;
                if (warp.getIcon() == null) {
                    warpItem = Settings.DEFAULT_WARP_ICON;
                } else {
                    warpItem = warp.getIcon();
                }
                ItemMeta meta = warpItem.getItemMeta();
                List<String> lore = new ArrayList<>();
                if (warp.getName() == null) {
                    // The owner's name is null when the server has never seen them; the
                    // unknown-owner text stands in for it then.
                    meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Messages.INFO_WARP_NAME_DEFAULT.replaceAll("<warpowner>", Objects.toString(Bukkit.getOfflinePlayer(warp.getOwner()).getName(), Messages.INFO_WARP_OWNER_UNKNOWN))));
                } else {
                    meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', warp.getName()));
                }
                lore.add(ChatColor.translateAlternateColorCodes('&', Messages.INFO_WARP_ID));
                lore.add(ChatColor.translateAlternateColorCodes('&', Messages.INFO_WARP_ID_VALUE).replaceAll("<warpid>", warp.getID().toString()));
                lore.add(ChatColor.translateAlternateColorCodes('&', Messages.INFO_WARP_OWNER));
                lore.add(ChatColor.translateAlternateColorCodes('&', Messages.INFO_WARP_OWNER_NAME.replaceAll("<warpowner>", Objects.toString(Bukkit.getOfflinePlayer(warp.getOwner()).getName(), Messages.INFO_WARP_OWNER_UNKNOWN))));
                if (warp.getDescription() != null) {
                    lore.add(ChatColor.translateAlternateColorCodes('&', Messages.INFO_WARP_DESCRIPTION));
                    lore.add(ChatColor.translateAlternateColorCodes('&', warp.getDescription()));
                }
                meta.setLore(lore);
                if (warp.getIcon() != null) {
                    warpItem.setType(warp.getIcon().getType());
                }
                warpItem.setItemMeta(meta);
                inv.setItem(items - 1, warpItem);
                // 45 warp slots per page; slots 45 and 53 hold the page navigation heads
                if (items == 45 || i == warps.size()) {
                    // Page page - 1 exists only from page 2 onward, so the first page never gets a
                    // previous head.
                    if (newInventories.containsKey(page - 1)) {

                        List<String> itemLore = new ArrayList<>();
                        // The head's lore carries the target page number as plain text, for
                        // example "2" on page 3's previous head.
                        itemLore.add(String.valueOf(page - 1));
                        skullMeta = (SkullMeta) previousItem.getItemMeta();
                        skullMeta.setLore(itemLore);
                        previousItem.setItemMeta(skullMeta);
                        inv.setItem(45, previousItem);
                    }
                    // More warps remain exactly when i, the number placed so far, is below the
                    // total.
                    if (warps.size() > i) {
                        List<String> itemLore = new ArrayList<>();
                        itemLore.add(String.valueOf(page + 1));
                        skullMeta = (SkullMeta) nextItem.getItemMeta();
                        skullMeta.setLore(itemLore);
                        nextItem.setItemMeta(skullMeta);
                        inv.setItem(53, nextItem);
                    }
                    // After storing the page, the counters reset and a fresh chest starts. After
                    // the last warp that fresh chest is never stored.
                    newInventories.put(page, inv);
                    page++;
                    items = 1;
                    i++;
                    inv = Bukkit.createInventory(null, 54, ChatColor.translateAlternateColorCodes('&', Messages.INFO_INV_TITLE));
                } else {
                    items++;
                    i++;
                }
            }
        }
        // A single reference assignment publishes the completed set of pages at once.
        inventories = newInventories;

    }

    public void sendInventory(Player player, int page) {
        // A page number outside the built range opens nothing and sends the player no message.
        if (inventories.containsKey(page)) {
            player.openInventory(inventories.get(page));
        }
    }

}
