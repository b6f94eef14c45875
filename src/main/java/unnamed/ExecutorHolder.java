package unnamed;

import java.util.concurrent.ExecutorService;

public class ExecutorHolder {
    /**
     * volatile so an executor assigned on one thread is seen by all threads.
     */
    public static volatile ExecutorService executor;
}
