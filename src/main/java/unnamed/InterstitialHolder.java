package unnamed;

import android.app.Activity;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * An interstitial: a TT full-screen video or a Baidu express interstitial.
 */
public class InterstitialHolder extends InterstitialAdWrapper {
    public int size;

    public InterstitialHolder(TTFullScreenVideoAd ad, String adType) {
        super(AdCacheCallback.toLabel(AdLoaderProvider.SDK_TT));
        this.ad = ad;
        this.adType = adType;
    }

    /**
     * Leaves ad unset; showAd returns false until ad holds an express interstitial.
     */
    public InterstitialHolder(int size, String adType) {
        super(AdCacheCallback.toLabel(AdLoaderProvider.SDK_BAIDU));
        this.size = size;
        this.adType = adType;
    }

    @Override
    public boolean showAd(Activity activity) {
        // TT needs this holder as its listener before the show, so the ad's events reach it.
        if (ad instanceof TTFullScreenVideoAd) {
            ((TTFullScreenVideoAd) ad).setInteractionListener(this);
            ((TTFullScreenVideoAd) ad).showFullScreenVideoAd(activity);
            return true;
        }
        if (ad instanceof ExpressInterstitialAd) {
            ((ExpressInterstitialAd) ad).show();
            return true;
        }
        return false;
    }
}
