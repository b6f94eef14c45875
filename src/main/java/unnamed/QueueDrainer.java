/*
 * Saves the queue's pending temps, only when some exist, while holding the lock on the TaskQueue
 * class.
 */
package unnamed;

public class QueueDrainer implements Runnable {
    public QueueDrainer(TaskQueue queue) {
        this.queue = queue;
    }

    @Override
    public void run() {
        synchronized (TaskQueue.class) {
            if (!queue.pendingTemps.isEmpty()) {
                TaskQueue.saveTemps(queue);
            }
        }
    }

    public final TaskQueue queue;
}
