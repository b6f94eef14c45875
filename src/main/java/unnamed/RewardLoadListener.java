package unnamed;

import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;

public class RewardLoadListener extends GroMoreLoadListener<GMRewardAd, RewardVideoAdWrapper> {
    public final GMRewardAd rewardAd;

    public RewardLoadListener(AdRequest request, AdCallback2<RewardVideoAdWrapper> callback, GMRewardAd rewardAd) {
        super(request, callback);
        this.rewardAd = rewardAd;
    }

    @Override
    protected RewardVideoAdWrapper wrap(GMRewardAd result) {
        RewardVideoAdWrapper ad = new RewardVideoAdWrapper("gm");
        ad.ad = result;
        return ad;
    }
}
