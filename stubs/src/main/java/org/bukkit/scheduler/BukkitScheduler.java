// Stand-in for Bukkit's BukkitScheduler: one main thread ticks every 50 ms and runs the tasks that are
// due; timers repeat; async tasks run on other threads.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.bukkit.plugin.Plugin;

/**
 * Runs scheduled tasks from one daemon thread that ticks about every 50 ms and hands async tasks
 * to a thread pool. Unlike Bukkit's interface, this is a concrete class, and it adds methods to
 * start the thread, run code synchronously and wait for ticks.
 */
public final class BukkitScheduler {
    private final List<Task> tasks = new ArrayList<>();
    private final ExecutorService async = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "Async task");
        thread.setDaemon(true);
        return thread;
    });
    private final Thread mainThread = new Thread(this::tickLoop, "Server thread");
    private long currentTick;

    public BukkitTask runTaskLater(Plugin plugin, Runnable runnable, long delay) {
        return schedule(plugin, runnable, delay, 0, false);
    }

    public BukkitTask runTaskTimer(Plugin plugin, Runnable runnable, long delay, long period) {
        return schedule(plugin, runnable, delay, period, false);
    }

    public BukkitTask runTaskTimerAsynchronously(Plugin plugin, Runnable runnable, long delay, long period) {
        return schedule(plugin, runnable, delay, period, true);
    }

    public synchronized void cancelTasks(Plugin plugin) {
        tasks.removeIf(task -> task.plugin == plugin);
    }

    /** Starts the main thread. */
    public void start() {
        mainThread.setDaemon(true);
        mainThread.start();
    }

    /** Runs the runnable on the main thread and waits for it. */
    public void callSync(Runnable runnable) throws InterruptedException {
        if (Thread.currentThread() == mainThread) {
            runnable.run();
            return;
        }
        CountDownLatch done = new CountDownLatch(1);
        runTaskLater(null, () -> {
            try {
                runnable.run();
            } finally {
                done.countDown();
            }
        }, 0);
        done.await();
    }

    /** Waits until the main thread has run that many more ticks. */
    public synchronized void waitTicks(long ticks) throws InterruptedException {
        long until = currentTick + ticks;
        while (currentTick < until) {
            wait();
        }
    }

    /**
     * Nothing here rejects a null or disabled plugin, while Bukkit throws for both.
     */
    private synchronized BukkitTask schedule(Plugin plugin, Runnable runnable, long delay, long period, boolean isAsync) {
        Task task = new Task(plugin, runnable, currentTick + Math.max(delay, 1), period, isAsync);
        tasks.add(task);
        return task;
    }

    private void tickLoop() {
        while (true) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
            List<Task> due = new ArrayList<>();
            synchronized (this) {
                currentTick++;
                for (Iterator<Task> it = tasks.iterator(); it.hasNext();) {
                    Task task = it.next();
                    if (task.nextTick <= currentTick) {
                        due.add(task);
                        if (task.period > 0) {
                            task.nextTick = currentTick + task.period;
                        } else {
                            it.remove();
                        }
                    }
                }
                notifyAll();
            }
            for (Task task : due) {
                if (task.isAsync) {
                    async.execute(task);
                } else {
                    task.run();
                }
            }
        }
    }

    private final class Task implements BukkitTask, Runnable {
        final Plugin plugin;
        final Runnable runnable;
        final long period;
        final boolean isAsync;
        long nextTick;

        Task(Plugin plugin, Runnable runnable, long nextTick, long period, boolean isAsync) {
            this.plugin = plugin;
            this.runnable = runnable;
            this.nextTick = nextTick;
            this.period = period;
            this.isAsync = isAsync;
        }

        @Override
        public void cancel() {
            synchronized (BukkitScheduler.this) {
                tasks.remove(this);
            }
        }

        @Override
        public void run() {
            try {
                runnable.run();
            } catch (RuntimeException | Error e) {
                // Bukkit logs this through its logger, naming the task and the plugin; this stub
                // prints it to standard output instead.
                System.out.println("[Server] A scheduled task threw an exception");
                e.printStackTrace(System.out);
            }
        }
    }
}
