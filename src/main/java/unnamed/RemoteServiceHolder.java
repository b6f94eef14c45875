package unnamed;

/**
 * Finds the RemoteService: the intelligent loader published by the ":work" process.
 */
public class RemoteServiceHolder {
    public static RemoteService getService() {
        return SystemStateUtils.getIntelligentLoader();
    }
}
