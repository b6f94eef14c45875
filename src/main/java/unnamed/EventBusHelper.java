package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The process's event bus. Posted events go to every registered callback, or to the one set up as
 * the default while none is registered.
 */
public class EventBusHelper {
    public static Router.EventCallback defaultCallback;

    private static final List<Router.EventCallback> callbacks = new CopyOnWriteArrayList<>();

    public static void setUp(Router.EventCallback callback) {
        defaultCallback = callback;
    }

    public static void register(Router.EventCallback callback) {
        callbacks.add(callback);
    }

    public static void post(String event, Object data) {
        // The default callback only gets events while no callback is registered. Once one
        // registers, the default is skipped.
        if (callbacks.isEmpty()) {
            if (defaultCallback != null) {
                defaultCallback.onEvent(event, data);
            }
            return;
        }
        // The copy-on-write list allows registering during a post; a callback added mid-post
        // misses that event.
        for (Router.EventCallback callback : callbacks) {
            callback.onEvent(event, data);
        }
    }
}
