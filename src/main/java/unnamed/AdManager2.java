package unnamed;

/**
 * The pop-ad settings from the server config: the clean config with its low-power levels and daily
 * pop limit, and whether pop banner ads are on.
 */
public class AdManager2 {
    private static final AdManager2 INSTANCE = new AdManager2();

    public volatile CleanConfig currentTrigger = new CleanConfig(null);
    public volatile boolean adEnabled;

    public static AdManager2 getInstance() {
        return INSTANCE;
    }
}
