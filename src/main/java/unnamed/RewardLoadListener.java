package unnamed;

import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;

public class RewardLoadListener extends GroMoreLoadListener<GMRewardAd, RewardVideoAdWrapper> {
    /**
     * The rewardAd argument is not kept; the loaded ad arrives through wrap.
     */
    public RewardLoadListener(AdRequest request, AdCallback2<RewardVideoAdWrapper> callback, GMRewardAd rewardAd) {
        super(request, callback);
    }

    @Override
    protected RewardVideoAdWrapper wrap(GMRewardAd result) {
        RewardVideoAdWrapper ad = new RewardVideoAdWrapper("gm");
        ad.ad = result;
        return ad;
    }
}
