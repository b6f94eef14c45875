package unnamed;

import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;

public class InterstitialLoadListener extends GroMoreLoadListener<GMInterstitialFullAd, InterstitialAdWrapper> {
    public InterstitialLoadListener(AdRequest request, AdCallback2<InterstitialAdWrapper> callback,
                                    GMInterstitialFullAd interstitialAd) {
        super(request, callback);
    }

    @Override
    protected InterstitialAdWrapper wrap(GMInterstitialFullAd result) {
        // Labelled "gm"; GroMoreLoadListener sets the ad type from the request after this returns.
        InterstitialAdWrapper ad = new InterstitialAdWrapper("gm");
        ad.ad = result;
        return ad;
    }
}
