/*
 * Abstract holder of a millisecond delay and a Runnable; subclasses implement start and stop.
 */
package unnamed;

public abstract class DelayedTask {
    public final long delayMillis;
    public final Runnable task;

    public DelayedTask(long delayMillis, Runnable task) {
        this.delayMillis = delayMillis;
        this.task = task;
    }

    public abstract void start();

    public abstract void stop();
}
