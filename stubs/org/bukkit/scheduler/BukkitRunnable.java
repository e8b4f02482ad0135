// Stand-in for Bukkit's BukkitRunnable: a task on a background timer, 50 ms to a tick.
package org.bukkit.scheduler;

import java.util.Timer;
import java.util.TimerTask;

public abstract class BukkitRunnable extends TimerTask {
    private static final Timer TIMER = new Timer(true);

    public void runTaskTimerAsynchronously(Object plugin, long delay, long period) {
        TIMER.schedule(this, delay * 50, period * 50);
    }
}
