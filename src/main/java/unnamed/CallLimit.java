package unnamed;

/**
 * How often one push command was called: the start of the current one-second window and the
 * calls in it.
 */
public class CallLimit {
    public long lastTime;
    public int count;

    /**
     * Fields are mutable, so one object can be reset in place for each new window.
     */
    public CallLimit(long lastTime, int count) {
        this.lastTime = lastTime;
        this.count = count;
    }
}
