/*
 * In-memory model of one warp. Owner, location and type are given at construction and the trusted
 * set starts empty, while name, description and icon stay null until their setters are called. The
 * constructor asks storage for an unused ID only when none is given.
 */
package pl.calrorel.guiwarps;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.inventory.ItemStack;

public class Warp{
    
    private String warpName;
    private String warpDescription;
    private ItemStack warpIcon;
    private Location warpLocation;
    private UUID warpOwner;
    private UUID warpID;
    private WarpType warpType;
    private Set<UUID> warpTrusted;
    
    public Warp(UUID owner, Location loc, UUID warpID, WarpType type){
        this.warpOwner = owner;
        this.warpLocation = loc;
        this.warpTrusted = new HashSet<>();
        this.warpType = type;
        // A null ID means a brand-new warp, so random UUIDs are drawn until storage reports one it
        // does not already hold. This needs storage to be set up before any new Warp is created. A
        // non-null ID, such as one read back from storage, is kept unchecked.
        if (warpID == null) {
            do {
                this.warpID = UUID.randomUUID();
            } while (GUIWarps.getInst().getStorage().warpExistsInStorage(this.warpID));
        } else {
            this.warpID = warpID;
        }
    }
    
    public void setName(String name){
        this.warpName = name;
    }
    
    public void setDescription(String desc){
        this.warpDescription = desc;
    }
    
    public void setLocation(Location location){
        this.warpLocation = location;
    }
    
    public void setIcon(ItemStack icon){
        this.warpIcon = icon;
    }
    
    public void setType(WarpType type){
        this.warpType = type;
    }
    
    public void trust(UUID playerID){
        this.warpTrusted.add(playerID);
    }
    
    public void untrust(UUID playerID){
        this.warpTrusted.remove(playerID);
    }
    
    /**
     * Keeps the given set itself rather than a copy, so later trust and untrust calls also change
     * the caller's set. getTrusted likewise returns the live set.
     */
    public void setTrusted(Set<UUID> warpTrusted){
        this.warpTrusted = warpTrusted;
    }
    
    public UUID getOwner(){
        return this.warpOwner;
    }
    
    public String getName(){
        return this.warpName;
    }
    
    public String getDescription(){
        return this.warpDescription;
    }
    
    public ItemStack getIcon(){
        return this.warpIcon;
    }
    
    public Location getLocation(){
        return this.warpLocation;
    }
    
    public UUID getID(){
        return this.warpID;
    }
    
    public WarpType getWarpType(){
        return this.warpType;
    }
    
    public Set<UUID> getTrusted(){
        return this.warpTrusted;
    }

    public boolean isTrusted(UUID playerID){
        return this.warpTrusted.contains(playerID);
    }
}
