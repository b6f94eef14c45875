package unnamed;

public class NotificationSettings {
    /**
     * The memory-usage push is on until the user switches it off in the resident notification
     * settings.
     */
    public static boolean isRamPushOpen() {
        // The switch counts as on when the key was never stored.
        return Analytics.getBoolean("is_open_ram_push_switch", true);
    }
}
