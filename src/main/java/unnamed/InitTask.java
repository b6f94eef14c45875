package unnamed;

/**
 * The mid-end client's first task: the device's activation. It counts as done once the device is
 * activated.
 */
public class InitTask implements Runnable {
    private static volatile boolean done;

    public static boolean isDone() {
        return done;
    }

    @Override
    public void run() {
        RequestExecutor requestExecutor = MidEndManager.Holder.INSTANCE.client.dispatcher.requestExecutor;
        // Volatile so other threads see the result; a later run that fails sets it back to false.
        done = requestExecutor.activate();
        Log2.log("Mid-End", "init=> activated? " + done);
    }
}
