package unnamed;

/**
 * Services that the app hands to its screens.
 */
public class ServiceRegistry {
    public ReportCallback reportCallback;

    public static class Holder {
        public static final ServiceRegistry instance = new ServiceRegistry();
    }
}
