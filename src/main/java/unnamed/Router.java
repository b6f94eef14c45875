package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * One router per process. It takes the events posted on the process's event bus (such as a push
 * registration) and keeps the last of each kind.
 */
public class Router {
    /**
     * Guarded by the class lock through forProcess.
     */
    private static final Map<String, Router> routers = new HashMap<>();

    public final String processName;
    public final Map<String, Object> lastEvents = new HashMap<>();

    public Router(String processName) {
        this.processName = processName;
    }

    /**
     * The same name always returns the same router; synchronized keeps two threads from creating
     * two.
     */
    public static synchronized Router forProcess(String processName) {
        Router router = routers.get(processName);
        if (router == null) {
            router = new Router(processName);
            routers.put(processName, router);
        }
        return router;
    }

    /** Hands the bus's events to its router. */
    public static class EventCallback {
        public final Router router;

        public EventCallback(Router router) {
            this.router = router;
        }

        public void onEvent(String event, Object data) {
            Logger.debug("Router", router.processName, " event ", event);
            // Events may arrive on several threads, so anyone reading lastEvents must lock it too.
            synchronized (router.lastEvents) {
                // A later event of the same kind replaces the earlier one's data.
                router.lastEvents.put(event, data);
            }
        }
    }

    /** The push callback of the router's process: a registration goes on its event bus. */
    public static class PushCallback extends PushCallbackImpl {
        public final Router router;

        public PushCallback(Router router) {
            this.router = router;
        }

        @Override
        public void onRegister(int code, String registerId) {
            // The base handling runs before the registration is posted.
            super.onRegister(code, registerId);
            // Posted for every code, not only a successful one.
            EventBusHelper.post("push_register", registerId);
        }
    }
}
