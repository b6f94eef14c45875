package unnamed;

public class QueueDrainer implements Runnable {
    public QueueDrainer(TaskQueue self) {
        this.self = self;
    }

    @Override
    public void run() {
        // The emptiness check and the save happen under the same class lock.
        synchronized (TaskQueue.class) {
            if (!self.pendingTemps.isEmpty()) {
                TaskQueue.saveTemps(self);
            }
        }
    }

    public final TaskQueue self;
}
