package unnamed;

/**
 * Runs its action every interval on the main thread once started. The task re-posts itself before
 * the action runs, so an action that removes the task from MainThread2.handler stops the timer.
 */
public class Timer2 {
    public final long interval;
    public final Runnable task;

    public Timer2(final long interval, final Runnable action) {
        this.interval = interval;
        this.task = new Runnable() {
            @Override
            public void run() {
                // Re-posted before the action, so the next run is timed from this run's start, not
                // its end.
                MainThread2.handler.postDelayed(this, interval);
                action.run();
            }
        };
    }

    public void start() {
        // Removing first means a running timer restarts its wait instead of running twice.
        MainThread2.handler.removeCallbacks(task);
        MainThread2.handler.postDelayed(task, interval);
    }
}
