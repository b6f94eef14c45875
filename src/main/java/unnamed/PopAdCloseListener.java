/*
 * Ad callback that, when the ad closes, passes the activity it was built with to the activity
 * class's static close handler.
 */
package unnamed;

import com.talrobex.ad.cache.AdBridgeLoader;
import com.talrobex.function.mm.ui.BaseGeneralPopAdActivity;

public class PopAdCloseListener extends AdBridgeLoader.AdCallback {
    public final BaseGeneralPopAdActivity activity;

    public PopAdCloseListener(BaseGeneralPopAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed(AdAd adAd) {
        BaseGeneralPopAdActivity.handleAdClosed(this.activity);
    }
}
