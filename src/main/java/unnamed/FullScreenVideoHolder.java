package unnamed;

import android.app.Activity;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * A full-screen video from TT or Baidu. Its end is told to callbackHolder, when one is set.
 */
public class FullScreenVideoHolder extends FullScreenVideoAdWrapper {
    public AdCallbackHolder callbackHolder;

    public FullScreenVideoHolder(TTFullScreenVideoAd ad) {
        this(AdLoaderProvider.SDK_TT);
        this.ad = ad;
    }

    /**
     * Leaves ad unset; showAd returns false until ad holds a TT or Baidu video.
     */
    public FullScreenVideoHolder(int sdk) {
        super(AdCacheCallback.toLabel(sdk));
        adType = "full_screen_video_ad";
    }

    @Override
    public void complete() {
        // The base handling runs before the holder's callback hears of the end.
        super.complete();
        if (callbackHolder != null) {
            callbackHolder.onComplete(this);
        }
    }

    @Override
    public boolean showAd(Activity activity) {
        // The holder becomes TT's listener before the show, so the video's events reach it.
        if (ad instanceof TTFullScreenVideoAd) {
            ((TTFullScreenVideoAd) ad).setInteractionListener(this);
            ((TTFullScreenVideoAd) ad).showFullScreenVideoAd(activity);
            return true;
        }
        if (ad instanceof FullScreenVideoAd) {
            ((FullScreenVideoAd) ad).show();
            return true;
        }
        return false;
    }
}
