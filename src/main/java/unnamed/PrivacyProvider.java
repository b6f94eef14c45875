package unnamed;

/**
 * Says which device data the ad SDKs may read (AdSdkConfig.privacyProvider).
 */
public interface PrivacyProvider {
    /**
     * Each method answers for one kind of device data.
     */
    boolean isPhoneStateAllowed();

    boolean isDeviceIdAllowed();

    boolean isLocationAllowed();

    boolean isWifiAllowed();
}
