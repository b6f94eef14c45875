package unnamed;

/**
 * A callback run after a delay; subclasses decide how it repeats.
 */
public abstract class TimedTask {
    public final long delayMillis;
    public final Runnable callback;

    public TimedTask(long delayMillis, Runnable callback) {
        this.delayMillis = delayMillis;
        this.callback = callback;
    }

    public abstract void start();

    public abstract void stop();
}
