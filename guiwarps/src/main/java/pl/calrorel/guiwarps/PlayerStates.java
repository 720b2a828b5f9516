/*
 * Tracks, per player, which menu selection or chat input the plugin is waiting for. A player with
 * no entry counts as IDLE.
 */
package pl.calrorel.guiwarps;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public final class PlayerStates {
    
    private Map<Player, PlayerState> states;
    
    public enum PlayerState {
        IDLE,
        WAITING_SELECT_WARP_TP,
        WAITING_SELECT_WARP_EDIT_NAME,
        WAITING_SELECT_WARP_EDIT_DESCRIPTION,
        WAITING_SELECT_WARP_EDIT_ICON,
        WAITING_SELECT_WARP_EDIT_TYPE,
        WAITING_SELECT_WARP_DELETE,
        WAITING_SELECT_WARP_UPDATE,
        WAITING_SELECT_WARP_TRUST,
        WAITING_SELECT_WARP_TRUSTED,
        WAITING_INPUT_NAME,
        WAITING_INPUT_DESCRIPTION,
        WAITING_INPUT_TRUST,
        WAITING_INPUT_TYPE
    }
    
    public PlayerStates(){
        this.states = new HashMap<>();
    }
    
    public PlayerState getState(Player player){
        // No entry means IDLE, so remove() and setState(IDLE) look the same to readers. Otherwise
        // an entry stays until remove() is called.
        if(this.states.containsKey(player)) return this.states.get(player);
        
        return PlayerState.IDLE;
    }
    
    public void setState(Player player, PlayerState newState){
        this.states.put(player, newState);
    }
    
    public void remove(Player player){
        this.states.remove(player);
    }
}
