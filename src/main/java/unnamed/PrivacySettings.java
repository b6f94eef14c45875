package unnamed;

/**
 * Which device data the ad SDKs may read, as the config's PrivacyProvider says.
 */
public class PrivacySettings {
    /**
     * All four default to true, meaning allowed, until set otherwise.
     */
    public static boolean phoneStateAllowed = true;
    public static boolean deviceIdAllowed = true;
    public static boolean locationAllowed = true;
    public static boolean wifiAllowed = true;
}
