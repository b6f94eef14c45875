package unnamed;

import android.app.Activity;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * A reward video from TT or Baidu.
 */
public class RewardVideoHolder extends RewardVideoAdWrapper {

    public RewardVideoHolder(TTRewardVideoAd ad) {
        // TT ads take their label from the TT sdk id, like any other sdk.
        this(AdLoaderProvider.SDK_TT);
        this.ad = ad;
    }

    public RewardVideoHolder(int sdk) {
        super(AdCacheCallback.toLabel(sdk));
        adType = "reward_video";
    }

    @Override
    public boolean showAd(Activity activity) {
        // The listener is set before showing, so no playback event goes unheard.
        if (ad instanceof TTRewardVideoAd) {
            ((TTRewardVideoAd) ad).setInteractionListener(this);
            ((TTRewardVideoAd) ad).showRewardVideoAd(activity);
            return true;
        }
        if (ad instanceof RewardVideoAd) {
            ((RewardVideoAd) ad).show();
            return true;
        }
        // No ad, or an ad of another type, shows nothing.
        return false;
    }
}
