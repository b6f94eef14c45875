package unnamed;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;

public class InterstitialConfigCallback extends ConfigLoadBase {
    public final AdCallback2<InterstitialAdWrapper> callback;

    public InterstitialConfigCallback(AdRequest request, AdCallback2<InterstitialAdWrapper> callback) {
        super(request);
        this.callback = callback;
    }

    @Override
    public void configLoad() {
        // Unregistered first, so a later config callback cannot start a second load.
        GMMediationAdSdk.unregisterConfigCallback(this);
        ConfigLog.log("配置获取成功： interstitial");
        AdManager.loadInterstitialFullAd(request, callback);
    }
}
