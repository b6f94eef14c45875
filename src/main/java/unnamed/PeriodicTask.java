/*
 * Runs task on the main handler every delayMillis, with the first run one delay after start; stop
 * removes the pending post.
 */
package unnamed;

public class PeriodicTask extends DelayedTask {
    public PeriodicTask(long delay, Runnable callback) {
        super(delay, callback);
    }

    @Override
    public void stop() {
        ThreadHelper.mainHandler.removeCallbacks(repeatRunnable);
    }

    @Override
    public void start() {
        ThreadHelper.mainHandler.postDelayed(repeatRunnable, delayMillis);
    }

    public final Runnable repeatRunnable = new Runnable() {
        @Override
        public void run() {
            // Reposting before task.run queues the next run first.
            ThreadHelper.mainHandler.postDelayed(repeatRunnable, delayMillis);
            task.run();
        }
    };
}
