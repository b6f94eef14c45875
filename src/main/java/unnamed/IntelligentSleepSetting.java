/*
 * Singleton created on first use that reads the intelligent sleep switch from preferences, with
 * enabled as the default when nothing is stored.
 */
package unnamed;

public class IntelligentSleepSetting {
    public static IntelligentSleepSetting instance = null;
    public boolean enabled;

    public IntelligentSleepSetting() {
        // Read only in the constructor, so the existing instance does not see later preference
        // changes.
        this.enabled = PreferenceHelper.getInstance().getBoolean("preference_intelligentsleep_switch", true);
    }

    public static synchronized IntelligentSleepSetting getInstance() {
        IntelligentSleepSetting intelligentSleepSetting;
        synchronized (IntelligentSleepSetting.class) {
            if (instance == null) {
                instance = new IntelligentSleepSetting();
            }
            intelligentSleepSetting = instance;
        }
        return intelligentSleepSetting;
    }
}
