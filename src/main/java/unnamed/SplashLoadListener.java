package unnamed;

import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;

public class SplashLoadListener extends GroMoreLoadListener<GMSplashAd, SplashAdWrapper> {
    /**
     * splashAd is not kept; the loaded ad reaches wrap.
     */
    public SplashLoadListener(AdRequest request, AdCallback2<SplashAdWrapper> callback, GMSplashAd splashAd) {
        super(request, callback);
    }

    @Override
    protected SplashAdWrapper wrap(GMSplashAd result) {
        SplashAdWrapper ad = new SplashAdWrapper("gm");
        ad.ad = result;
        return ad;
    }
}
