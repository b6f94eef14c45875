package unnamed;

import android.content.pm.PackageManager;

/**
 * Device features that decide what the app offers; AppContextHolder.featureFlags holds it.
 */
public class FeatureFlags {
    /** MMS needs telephony. */
    public boolean isMmsSupported() {
        // Without the telephony feature this is false, so MMS is not offered.
        return AppContextHolder.context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }
}
