package unnamed;

/**
 * The time that analytics events carry: the device clock.
 */
public class DefaultEventTimeSource {
    public long currentTimeMillis() {
        // This follows the device clock, so it moves if the user changes the clock.
        return System.currentTimeMillis();
    }
}
