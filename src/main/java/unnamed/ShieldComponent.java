package unnamed;

/**
 * One check of the ad shield: AdManager.initAdSdk installs the components in ShieldAdManager and
 * creates them, and each refresh asks every one for its result under the loaded config.
 */
public interface ShieldComponent {
    void onCreate();

    /**
     * config may be null when none was loaded, since getDefault returns null.
     */
    ShieldAdResult check(ShieldConfig config);

    String name();
}
