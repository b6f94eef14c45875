package unnamed;

/**
 * Services that the app hands to its screens. Reports go to the analytics events by default.
 */
public class ServiceRegistry {
    /**
     * A replaceable default: each report is logged under its message with "success" or "failure".
     */
    public ReportCallback reportCallback = new ReportCallback() {
        @Override
        public void onSuccess(String message) {
            AdStatistics.getInstance().logEvent(message, "success");
        }

        @Override
        public void onFailure(String message) {
            AdStatistics.getInstance().logEvent(message, "failure");
        }
    };

    public static class Holder {
        public static final ServiceRegistry instance = new ServiceRegistry();
    }
}
