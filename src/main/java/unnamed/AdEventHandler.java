package unnamed;

/**
 * Handles the ad events of the app's AdManager (AdManager.handler, set at start-up).
 */
public class AdEventHandler {
}
