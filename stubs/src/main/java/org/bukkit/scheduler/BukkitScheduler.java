package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for Bukkit's scheduler, 20 ticks a second. Async tasks run on the server thread in the
 * tick they fall due, so runs are repeatable.
 */
public class BukkitScheduler {

    private record Task(long due, Runnable runnable) {
    }

    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;

    public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
        this.tasks.add(new Task(this.currentTick + delay, task));
    }

    public void runTaskAsynchronously(JavaPlugin plugin, Runnable task) {
        this.runTaskLater(plugin, task, 0);
    }

    /**
     * Runs every task that is due, including those that the tasks themselves schedule for this
     * tick. A task that throws is reported, and the others still run.
     */
    public void tick() {
        this.currentTick++;
        Task due;
        while ((due = this.tasks.stream().filter(task -> task.due() <= this.currentTick).findFirst().orElse(null)) != null) {
            this.tasks.remove(due);
            try {
                due.runnable().run();
            } catch (RuntimeException ex) {
                ex.printStackTrace();
            }
        }
    }
}
