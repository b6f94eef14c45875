package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The push client's worker thread.
 */
public class PushExecutor {
    /**
     * There is a single thread, so tasks run one at a time in the order they are submitted.
     */
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
}
