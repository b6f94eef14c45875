package unnamed;

import com.bytedance.msdk.api.v2.GMAdLoadListener;

/**
 * A GroMore load's answer for one request: the loaded ad, wrapped, goes to the callback, or into
 * AdCache when there is none (a preload). A failure is reported and passed on.
 */
public abstract class GroMoreLoadListener<G, W extends AdAd> implements GMAdLoadListener<G> {
    public final AdRequest request;
    public final AdCallback2<W> callback;

    protected GroMoreLoadListener(AdRequest request, AdCallback2<W> callback) {
        this.request = request;
        this.callback = callback;
    }

    protected abstract W wrap(G result);

    @Override
    public void onAdLoaded(G result) {
        W ad = wrap(result);
        // The request's ad type overrides whatever wrap set, so every wrapper carries the
        // requested type.
        ad.adType = request.adType;
        ConfigLog.log(request.adSource + ": " + request.adType + " loaded, id = " + request.adId);
        // No callback means a preload, so the ad goes to the cache under its source and type.
        if (callback != null) {
            callback.onSuccess(ad);
        } else {
            AdManager.cacheAd(request.adSource, ad, request.adType);
        }
    }

    @Override
    public void onAdLoadFailed(int code, String message) {
        ConfigLog.log(request.adSource + ": " + request.adType + " failed, " + code + " " + message);
        // Both reports are sent before the callback hears of the failure.
        AdManager.reportLoadFail(request.adType, code);
        AdStatsReporter.Holder.INSTANCE.reportLoadFailed(request.adSource, request.adId, request.adType, "gromore");
        if (callback != null) {
            callback.onFailed(code, message);
        }
    }
}
