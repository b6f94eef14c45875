package unnamed;

import com.bytedance.sdk.openadsdk.TTFeedAd;

/**
 * A TT stream (feed) ad.
 */
public class TtFeedResult extends StreamAdWrapper {

    public TtFeedResult(TTFeedAd ad) {
        super(AdCacheCallback.toLabel(AdLoaderProvider.SDK_TT));
        this.ad = ad;
        // Typed "stream" after the base is built.
        adType = "stream";
    }
}
