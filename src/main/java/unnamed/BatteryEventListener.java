package unnamed;

/**
 * Hears the battery module's events.
 */
public class BatteryEventListener {
}
