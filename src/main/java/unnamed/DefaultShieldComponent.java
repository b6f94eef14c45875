package unnamed;

import android.provider.Settings;

/**
 * The built-in shield check: ads are shielded while USB debugging is on.
 */
public class DefaultShieldComponent implements ShieldComponent {

    @Override
    public void onCreate() {
        Logger.log("ShieldAdManager", name(), " created");
    }

    @Override
    public ShieldAdResult check(ShieldConfig config) {
        // When the setting is absent it reads as 0, which means not shielded.
        boolean adb = Settings.Global.getInt(AppContextHolder.context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1;
        return new ShieldAdResult(adb, adb ? "adb enabled" : "");
    }

    @Override
    public String name() {
        return "default";
    }
}
