/*
 * When the mediation SDK reports its config as loaded, unregisters itself from further config
 * callbacks, logs success and starts a native ad load with the stored request and callback.
 */
package unnamed;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;

public class FeedConfigLoadListener extends ConfigLoadBase {
    public final AdCallback2<BaseAdLoader> callback;

    public FeedConfigLoadListener(AdRequest adRequest, AdCallback2<BaseAdLoader> callback) {
        super(adRequest);
        this.callback = callback;
    }

    @Override
    public void configLoad() {
        GMMediationAdSdk.unregisterConfigCallback(this);
        ConfigLog.log("配置获取成功： feed");
        AdManager.loadNativeAd(request,  callback);
    }
}
