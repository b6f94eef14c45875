package unnamed;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;

public class RewardConfigCallback extends ConfigLoadBase {
    public final AdCallback2<RewardVideoAdWrapper> callback;

    public RewardConfigCallback(AdRequest request, AdCallback2<RewardVideoAdWrapper> callback) {
        super(request);
        this.callback = callback;
    }

    @Override
    public void configLoad() {
        // Unregisters first so the callback acts only once, then loads the reward ad now that the
        // config is in.
        GMMediationAdSdk.unregisterConfigCallback(this);
        ConfigLog.log("配置获取成功： reward_video");
        AdManager.loadRewardAd(request, callback);
    }
}
