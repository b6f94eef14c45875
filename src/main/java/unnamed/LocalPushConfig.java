package unnamed;

/**
 * Timing of the local push alarm.
 */
public class LocalPushConfig {
    /** Minutes from arming to the alarm. */
    public long delayMinutes = 30;
}
