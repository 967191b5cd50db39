// Stand-in for the Bukkit server API.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private final List<Runnable> tasks = new ArrayList<>();

    public void runTask(JavaPlugin plugin, Runnable task) {
        tasks.add(task);
    }

    /**
     * Runs only when StandInServer calls it, not on a timer.
     */
    public void tick() {
        while (!tasks.isEmpty()) {
            tasks.remove(0).run();
        }
    }
}
