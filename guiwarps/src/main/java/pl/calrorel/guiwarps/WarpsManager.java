package pl.calrorel.guiwarps;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;

public class WarpsManager {
   
    List<Warp> warps;
    Map<String, Integer> warpLimits;
    
    public WarpsManager(){
        this.warps = new ArrayList<>();
        this.warpLimits = new HashMap<>();
    }
    
    public void loadWarps() {
        // Runs on the main thread one tick later, so no warp created meanwhile is lost in the swap.
        // It swaps in the stored list and then rebuilds the inventories. Until then the list is
        // the empty one from the constructor.
        Bukkit.getScheduler().runTaskLater(GUIWarps.getInst(), () -> {
            this.warps = GUIWarps.getInst().getStorage().getWarps();
            GUIWarps.getInst().getInventories().loadInventories();
        }, 1L);
    }
    
    /**
     * Linear scan over all warps; returns null when no ID matches.
     */
    public Warp getWarp(UUID warpID) {
        for (Warp warp : this.warps) {
            if (warp.getID().equals(warpID)) {
                return warp;
            }
        }
        return null;
    }
 
    public void addWarp(Warp warp) {
        this.warps.add(warp);
    }
    
    public void deleteWarp(Warp warp) {
        this.warps.remove(warp);
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<Warp> getAllWarps() {
        return this.warps;
    }

    public List<Warp> getWarpsOwnedByPlayer(UUID playerID) {
        // A fresh list, so changing it does not touch the manager. The Warp objects in it are
        // shared.
        List<Warp> ownedWarps = new ArrayList<>();
        this.warps.forEach(warp -> {
            if (warp.getOwner().equals(playerID)) {
                ownedWarps.add(warp);
            }
        });
        return ownedWarps;
    }
}
