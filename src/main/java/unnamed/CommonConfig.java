package unnamed;

/**
 * Shared ad settings: where AdManager.reportPendingEvents sends the pending ad events.
 */
public class CommonConfig {
    /**
     * This is static and mutable, so reassigning it redirects every later report.
     */
    public static AdRequestParams reportTarget = new AdRequestParams("http://127.0.0.1:8090/ad/events");
}
