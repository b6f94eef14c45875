package unnamed;

import java.util.List;

import org.json.JSONObject;

/**
 * Fetches the modules' configs from the mid-end off the calling thread, one request per module
 * named "config_" and the module's name, and hands each served config to the callbacks.
 */
public final class ConfigRequester {

    public static void request(final JSONObject extra, final UpdateCallbacks callbacks,
            final List<ConfigModule> modules) {
        // With an empty list nothing is scheduled, and the callbacks are never called.
        if (modules.isEmpty()) {
            return;
        }
        RequestDispatcher.executor.execute(new Runnable() {
            @Override
            public void run() {
                // handlers[i] belongs to modules.get(i). Every handler is answered, even when the
                // whole request fails.
                RequestHandler[] handlers = new RequestHandler[modules.size()];
                for (int i = 0; i < handlers.length; i++) {
                    handlers[i] = new ModuleHandler(modules.get(i), callbacks);
                }
                JSONObject data = RequestDispatcher.postModule(extra, Urls.primaryModule, handlers);
                for (RequestHandler handler : handlers) {
                    // Each result is looked up by "config_" plus the module name. A null reply
                    // fails every handler at once.
                    JSONObject result = data == null ? null : data.optJSONObject(handler.getRequestName());
                    handler.onResponse(result != null, result);
                }
            }
        });
    }

    static class ModuleHandler extends RequestHandler {
        private final ConfigModule module;
        private final UpdateCallbacks callbacks;

        ModuleHandler(ConfigModule module, UpdateCallbacks callbacks) {
            this.module = module;
            this.callbacks = callbacks;
        }

        @Override
        public String getRequestName() {
            return "config_" + module.getName();
        }

        @Override
        public JSONObject buildParams() {
            return new JSONObject();
        }

        /**
         * This runs on the executor thread, so onUpdated does too.
         */
        @Override
        public boolean onResponse(boolean success, JSONObject data) {
            JSONObject config = data == null ? null : data.optJSONObject("data");
            // A missing errno counts as -1 and fails. Success also needs errno 0 and a "data"
            // object.
            if (!success || config == null || data.optInt("errno", -1) != 0) {
                Log2.log("Mid-End", "config=> fail " + module.getName());
                return false;
            }
            callbacks.onUpdated(module, config);
            return true;
        }
    }
}
