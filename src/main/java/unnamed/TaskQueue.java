package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * Holds records until a QueueDrainer, run on the queue's worker thread, saves them to the store.
 */
public class TaskQueue {
    /**
     * A single thread, so drains run one at a time in order.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public final List<JSONObject> pendingTemps = new ArrayList<>();
    public final RecordStore store;

    public TaskQueue(RecordStore store) {
        this.store = store;
    }

    public void add(JSONObject record) {
        // A class-wide lock shared by every queue, the same one saveTemps' callers hold.
        synchronized (TaskQueue.class) {
            pendingTemps.add(record);
        }
        // One drain task per add.
        executor.execute(new QueueDrainer(this));
    }

    /** Saves and clears the pending records; the caller holds the TaskQueue.class lock. */
    public static void saveTemps(TaskQueue queue) {
        for (JSONObject record : queue.pendingTemps) {
            queue.store.insertRecord(record);
        }
        // Cleared only after every insert; if an insert throws, the list stays as it was, saved
        // records included.
        queue.pendingTemps.clear();
    }
}
