package unnamed;

import com.bytedance.sdk.openadsdk.TTSplashAd;

/**
 * A splash ad from TT or Baidu.
 */
public class SplashHolder extends SplashAdWrapper {

    public SplashHolder(TTSplashAd ad) {
        this(AdLoaderProvider.SDK_TT);
        // TT splash ads take the TT label; the ad is attached afterwards.
        this.ad = ad;
    }

    public SplashHolder(int sdk) {
        super(AdCacheCallback.toLabel(sdk));
        adType = "splash";
    }
}
