package unnamed;

import android.content.Context;

/**
 * Shared ad settings: the context the config shield component reads (set by AppContextHolder.init)
 * and where AdManager.reportPendingEvents sends the pending ad events.
 */
public class CommonConfig {
    public static Context shieldContext;
    public static AdRequestParams reportTarget = new AdRequestParams("http://127.0.0.1:8090/ad/events");
}
