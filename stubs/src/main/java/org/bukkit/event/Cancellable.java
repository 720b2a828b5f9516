package org.bukkit.event;

/**
 * Stand-in for Bukkit's Cancellable: the server skips what a cancelled event stands for.
 */
public interface Cancellable {

    boolean isCancelled();

    void setCancelled(boolean cancel);
}
