package unnamed;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Ad events kept for the next report; AdManager.reportPendingEvents takes one each time.
 */
public class EventStore {
    private static final Queue<AdCallback> events = new ConcurrentLinkedQueue<>();

    public static void addEvent(AdCallback event) {
        events.add(event);
    }

    public static AdCallback takeEvent() {
        // Returns null when the queue is empty. Events come out in the order they were added.
        return events.poll();
    }
}
