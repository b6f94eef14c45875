package unnamed;

/**
 * A DelayedTask that is started and stopped; subclasses decide how it repeats. callback is the
 * task.
 */
public abstract class TimedTask extends DelayedTask {
    public final Runnable callback;

    public TimedTask(long delayMillis, Runnable callback) {
        super(delayMillis, callback);
        this.callback = callback;
    }

    public abstract void start();

    public abstract void stop();
}
