/*
 * Maps each player to their current edit session. getSession returns null for a player without
 * one, and adding a session replaces any earlier one.
 */
package pl.calrorel.guiwarps;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

public final class WarpSessions {

    private Map<Player, WarpSession> editSessions;

    public WarpSessions() {
        this.editSessions = new HashMap<>();
    }

    public void addSession(Player player, WarpSession session) {
        this.editSessions.put(player, session);
    }

    public WarpSession getSession(Player player) {
        return this.editSessions.get(player);
    }

    public void removeSession(Player player) {
        this.editSessions.remove(player);
    }
}
