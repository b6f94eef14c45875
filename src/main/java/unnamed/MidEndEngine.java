package unnamed;

import java.util.concurrent.Executor;

/**
 * Runs the mid-end's tasks: on the caller's thread when asked to run in sync, otherwise on the
 * engine's executor (the dispatcher's pool unless another is given).
 */
public class MidEndEngine {
    public final RequestDispatcher dispatcher;
    public final Executor executor;

    public MidEndEngine(RequestDispatcher dispatcher, Executor executor) {
        this.dispatcher = dispatcher;
        // A null executor falls back to the dispatcher's shared static pool.
        this.executor = executor == null ? RequestDispatcher.executor : executor;
    }

    public void submit(Runnable task, boolean sync) {
        if (sync) {
            // A sync task blocks the caller, and its exceptions reach the caller directly.
            task.run();
        } else {
            executor.execute(task);
        }
    }
}
