/*
 * Scratch state for one player's edit in progress: the warp being edited plus a pending icon, name
 * and description. Every field is null until its setter is called, so readers must handle null.
 */
package pl.calrorel.guiwarps;

import org.bukkit.inventory.ItemStack;

public class WarpSession {

    private Warp selectedWarp;
    private ItemStack selectedWarpIcon;
    private String selectedWarpName;
    private String selectedWarpDescription;

    public void setSelectedWarp(Warp warp) {
        this.selectedWarp = warp;
    }

    public void setSelectedWarpIcon(ItemStack icon) {
        this.selectedWarpIcon = icon;
    }

    public void setSelectedWarpName(String name) {
        this.selectedWarpName = name;
    }

    public void setSelectedWarpDescription(String description) {
        this.selectedWarpDescription = description;
    }

    public Warp getSelectedWarp() {
        return this.selectedWarp;
    }

    public ItemStack getSelectedWarpIcon() {
        return this.selectedWarpIcon;
    }

    public String getSelectedWarpName() {
        return this.selectedWarpName;
    }

    public String getSelectedWarpDescription() {
        return this.selectedWarpDescription;
    }
}
