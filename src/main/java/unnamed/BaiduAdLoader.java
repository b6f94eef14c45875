/*
 * Loads ads of several formats through the Baidu ads SDK and turns each SDK callback into calls on
 * the app's AdCallback2 and ad wrapper objects. Each load method logs the attempt, builds the SDK
 * ad object, stores it and the bidding flag in a holder, attaches a listener and then starts
 * loading. On success a listener works out a price, which is the parsed eCPM when bidding and the
 * request's default price otherwise. It passes that price with the floor price to
 * AdCacheCallback.onAdLoaded and hands the wrapper to the callback. Most failure paths report to
 * AdStatsReporter before calling onFailed. Stream ads are never requested and fail at once.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashAdListener;

import java.util.List;

/**
 * 百度广告加载
 */
public class BaiduAdLoader implements AdLoader {

    /**
     * Fails every stream request immediately with code -1 and makes no SDK call; with a null
     * callback it does nothing.
     */
    @Override
    public void loadStream(AdRequest request, AdCallback2<StreamAdWrapper> callback) {
        if (callback != null) {
            callback.onFailed(-1, "bd not support stream ad");
        }
    }

    @Override
    public void loadNative(AdRequest request, final AdCallback2<BaseAdLoader> callback) {

        Logger.log("ad_log", request.channel + ": bd " + request.adSlot + " try, id = " + request.adId + ", isBidding: " + request.bidding);

        // A new native manager is built on each call, so nothing is shared between native loads.
        BaiduNativeManager baiduNativeManager = new BaiduNativeManager(request.getContext(), request.adId);
        RequestParameters requestParameters = new RequestParameters.Builder()
                .downloadAppConfirmPolicy(1)
                .build();

        final long startTime = SystemClock.elapsedRealtime();
        baiduNativeManager.loadExpressAd(requestParameters, new BaiduNativeManager.ExpressAdListener() {

            @Override
            public void onNoAd(int code, String errorMsg) {

                Logger.log("ad_log", request.channel + ": bd " + request.adSlot + " onNoAd, id = " + request.adId
                        + ", errorMsg: " + errorMsg + ", isBidding: " + request.bidding);
                // No-fill is not sent to AdStatsReporter, unlike onNativeFail.
                if (callback != null) {
                    callback.onFailed(code, errorMsg);
                }
            }

            @Override
            public void onNativeFail(int code, String errorMsg) {

                Logger.log("ad_log", request.channel + ": bd " + request.adSlot + " onNativeFail, id = " + request.adId
                        + ", errorMsg: " + errorMsg + ", isBidding: " + request.bidding);
                // An SDK failure is counted with the request's channel, id, slot and floor price,
                // and the SDK code and message are then passed to the callback unchanged.
                AdStatsReporter.Holder.INSTANCE.reportLoadFailed(request.channel, request.adId, request.adSlot, request.floorPrice);
                if (callback != null) {
                    callback.onFailed(code, errorMsg);
                }
            }

            @Override
            public void onNativeLoad(List<ExpressResponse> list) {
                Logger.log("ad_log", request.channel + ": bd " + request.adSlot + " suc, id = " + request.adId + ", isBidding: " + request.bidding);
                // An empty list becomes a failure with code -1, so the caller gets onFailed
                // instead of a success carrying no ad.
                if (AppUtils.isCollectionEmpty(list)) {

                    Logger.log("ad_log", request.channel + ": bd " + request.adSlot + " result is empty, id = " + request.adId);
                    if (callback != null) {
                        callback.onFailed(-1, "result list is empty");
                    }
                    return;
                }

                // Only the first response is used; any further responses in the list are dropped.
                ExpressResponse response = list.get(0);
                final AdAd ad = new ExpressResponseAd(response, request.adSlot, request.bidding);
                // The recorded price is the wrapper's cpm when bidding and the default price
                // otherwise; e.g. a bidding ad with cpm 12 records 12, while a non-bidding request
                // with defaultPrice 5 records 5 whatever the ad reports.
                AdCacheCallback.onAdLoaded(request, request.floorPrice, request.bidding ? ad.cpm : request.defaultPrice);
                if (callback != null) {
                    ((AdCallback2) callback).onSuccess(ad);
                }
            }

            @Override
            public void onVideoDownloadSuccess() {

            }

            @Override
            public void onVideoDownloadFailed() {

            }

            @Override
            public void onLpClosed() {

            }
        });

    }

    /**
     * Splash options go to the SDK as string extras, and the SDK ad is wrapped in a SplashHolder
     * tagged with the Baidu SDK constant. The listener gets that same holder, so its load callback
     * can read the SDK object and set the holder's cpm.
     */
    @Override
    public void loadSplash(final AdRequest request, final AdCallback2<SplashAdWrapper> callback) {

        Logger.log("ad_log", request.channel + ": bd " + request.adSlot + " try, id = " + request.adId + ", isBidding: " + request.bidding);
        RequestParameters requestParameters = new RequestParameters.Builder()
                .addExtra("timeout", "5000")
                .addExtra("displayDownloadInfo", "true")
                .build();

        final SplashHolder holder = new SplashHolder(AdLoaderProvider.SDK_BAIDU);
        SplashAd ad = new SplashAd(request.getContext(), request.adId, requestParameters, new SplashListener(holder, request, callback));
        // holder.ad and holder.bidding are filled in before load() is called, because
        // SplashListener.onADLoaded tests holder.ad's type before it reads the eCPM; if holder.ad
        // were still unset, that test would fail and cpm would not be taken from the SDK.
        holder.ad = ad;
        holder.bidding = request.bidding;
        ad.load();
    }

    /**
     * Follows the same pattern as the splash path, but the holder is built from the request's size
     * and slot, and the listener is attached through setLoadListener after the holder is filled,
     * just before load().
     */
    @Override
    public void loadInterstitial(final AdRequest request, final AdCallback2<InterstitialAdWrapper> callback) {

        Logger.log("ad_log", request.channel + ": bd " + request.adSlot + " try, id = " + request.adId + ", isBidding: " + request.bidding);

        final ExpressInterstitialAd ad = new ExpressInterstitialAd(request.getContext(), request.adId);
        final InterstitialHolder holder = new InterstitialHolder(request.size, request.adSlot);
        holder.ad = ad;
        holder.bidding = request.bidding;
        ad.setLoadListener(new InterstitialListener(holder, request, callback));
        // 加载广告
        ad.load();
    }

    @Override
    public void loadFullScreenVideo(final AdRequest request, final AdCallback2<FullScreenVideoAdWrapper> callback) {

        Logger.log("ad_log", request.channel + ": bd " + request.adSlot + " try, id = " + request.adId + ", isBidding: " + request.bidding);
        final FullScreenVideoHolder holder = new FullScreenVideoHolder(AdLoaderProvider.SDK_BAIDU);
        // The listener is passed to the SDK constructor, while holder.ad is assigned afterwards;
        // both steps come before load(), so the listener's type check in onAdLoaded finds the SDK
        // object.
        FullScreenVideoAd ad = new FullScreenVideoAd(request.getContext(), request.adId, new FullScreenVideoListener(holder, request, callback));
        holder.ad = ad;
        holder.bidding = request.bidding;
        ad.load();
    }

    @Override
    public void loadRewardVideo(final AdRequest request, final AdCallback2<RewardVideoAdWrapper> callback) {

        Logger.log("ad_log", request.channel + ": bd " + request.adSlot + " try, id = " + request.adId + ", isBidding: " + request.bidding);
        final RewardVideoHolder holder = new RewardVideoHolder(AdLoaderProvider.SDK_BAIDU);
        // Same order as the full-screen path: build the holder, construct the SDK ad with its
        // listener, then fill the holder before load().
        RewardVideoAd ad = new RewardVideoAd(request.getContext(), request.adId, new RewardVideoListener(holder, request, callback));
        holder.ad = ad;
        holder.bidding = request.bidding;
        ad.load();
    }

    /**
     * Bridges full-screen video SDK events to a FullScreenVideoAdWrapper. Playback events go to
     * the wrapper's own show, click, skip and close methods, and load results go to the request's
     * callback. startTime is taken when the listener is built, just before load() is called in
     * loadFullScreenVideo.
     */
    public static class FullScreenVideoListener implements FullScreenVideoAd.FullScreenVideoAdListener {

        public final long startTime;
        public final AdRequest request;
        public final FullScreenVideoAdWrapper ad;
        public final AdCallback2<FullScreenVideoAdWrapper> callback;

        public FullScreenVideoListener(@NonNull FullScreenVideoAdWrapper ad, @NonNull AdRequest request, AdCallback2<FullScreenVideoAdWrapper> callback) {
            this.ad = ad;
            this.request = request;
            this.callback = callback;
            this.startTime = SystemClock.elapsedRealtime();
        }

        @Override
        public void onAdShow() {
            Logger.log("ad_log", "bd " + request.adSlot + " show, isBidding: " + request.bidding);
            ad.show();
        }

        @Override
        public void onAdClick() {
            Logger.log("ad_log", "bd " + request.adSlot + " click, isBidding: " + request.bidding);
            ad.click();
        }

        @Override
        public void onVideoDownloadSuccess() {
            Logger.log("ad_log", "bd " + request.adSlot + " onVideoDownloadSuccess");
        }

        @Override
        public void onVideoDownloadFailed() {

            Logger.log("ad_log", "bd " + request.adSlot + " onVideoDownloadFailed");
        }

        @Override
        public void playCompletion() {

            Logger.log("ad_log", "bd " + request.adSlot + " complete, isBidding: " + request.bidding);
            // Completion is routed through the holder's callbackHolder rather than the wrapper
            // itself, and nothing happens when no callbackHolder is attached. The cast relies on
            // the wrapper being a FullScreenVideoHolder, which is what loadFullScreenVideo passes
            // in.
            AdCallbackHolder holder = ((FullScreenVideoHolder) ad).callbackHolder;
            if (null != holder)
                holder.onComplete((FullScreenVideoHolder) ad);
        }

        @Override
        public void onAdSkip(float progress) {
            Logger.log("ad_log", "bd " + request.adSlot + " skip, isBidding: " + request.bidding);
            ad.skip();
        }

        @Override
        public void onAdClose(float progress) {
            Logger.log("ad_log", "bd " + request.adSlot + " close, isBidding: " + request.bidding);
            ad.close();
        }

        @Override
        public void onAdFailed(String message) {

            Logger.log("ad_log", request.channel + ": bd " + request.adSlot + " load error, id = " + request.adId
                    + ", errorMsg: " + message + ", isBidding: " + request.bidding);
            // The SDK gives no error code here, so the callback always receives -1 along with the
            // SDK's message.
            AdStatsReporter.Holder.INSTANCE.reportLoadFailed(request.channel, request.adId, request.adSlot, request.floorPrice);
            if (callback != null) {
                callback.onFailed(-1, message);
            }
        }

        @Override
        public void onAdLoaded() {

            Logger.log("ad_log", request.channel + ": bd " + request.adSlot + " suc, id = " + request.adId + ", isBidding: " + request.bidding);

            if (request.bidding) {
                // The type check guards the cast; if the holder's ad is not a FullScreenVideoAd,
                // no eCPM is read and cpm is left as it is.
                if (ad.ad instanceof FullScreenVideoAd) {
                    String eCPMLevel = ((FullScreenVideoAd) ad.ad).getECPMLevel();
                    Logger.log("ad_log", "bd " + request.adSlot + " cpm: " + eCPMLevel);
                    try {
                        // The eCPM string is divided by 100 and truncated to an int: "1250" gives
                        // 12.5 and so cpm 12, while "99" gives 0. A string that cannot be parsed
                        // throws NumberFormatException, which is swallowed, and cpm keeps its
                        // value.
                        ad.cpm = (int) (Float.parseFloat(eCPMLevel) / 100);
                    } catch (NumberFormatException e) {
                    }
                }
            }
            // The price is recorded before the success callback runs, so it is stored by the time
            // the caller receives the ad.
            AdCacheCallback.onAdLoaded(request, request.floorPrice, request.bidding ? ad.cpm : request.defaultPrice);

            if (null != callback) {
                callback.onSuccess(ad);
            }
        }
    }

    /**
     * Does the same bridging as FullScreenVideoListener for reward videos, except that completion
     * goes straight to the wrapper's complete() and reward verification maps to reward().
     */
    public static class RewardVideoListener implements RewardVideoAd.RewardVideoAdListener {

        public final long startTime;
        public final AdRequest request;
        public final RewardVideoAdWrapper ad;
        public final AdCallback2<RewardVideoAdWrapper> callback;

        public RewardVideoListener(@NonNull RewardVideoAdWrapper ad, @NonNull AdRequest request, AdCallback2<RewardVideoAdWrapper> callback) {
            this.ad = ad;
            this.request = request;
            this.callback = callback;
            this.startTime = SystemClock.elapsedRealtime();
        }

        @Override
        public void onVideoDownloadSuccess() {

            Logger.log("ad_log", "bd " + request.adSlot + " onVideoDownloadSuccess");
        }

        @Override
        public void onVideoDownloadFailed() {

            Logger.log("ad_log", "bd " + request.adSlot + " onVideoDownloadFailed");
        }

        @Override
        public void playCompletion() {

            Logger.log("ad_log", "bd " + request.adSlot + " complete, isBidding: " + request.bidding);
            ad.complete();
        }

        @Override
        public void onAdShow() {
            Logger.log("ad_log", "bd " + request.adSlot + " show, isBidding: " + request.bidding);
            ad.show();
        }

        @Override
        public void onAdClick() {
            Logger.log("ad_log", "bd " + request.adSlot + " click, isBidding: " + request.bidding);
            ad.click();
        }

        @Override
        public void onAdSkip(float progress) {
            Logger.log("ad_log", "bd " + request.adSlot + " skip, isBidding: " + request.bidding);
            ad.skip();
        }

        @Override
        public void onRewardVerify(boolean verified) {
            Logger.log("ad_log", "bd " + request.adSlot + " reward, isBidding: " + request.bidding);
            // reward() is called whatever the value of verified.
            ad.reward();
        }

        @Override
        public void onAdClose(float progress) {
            Logger.log("ad_log", "bd " + request.adSlot + " close, isBidding: " + request.bidding);
            ad.close();
        }

        @Override
        public void onAdFailed(String message) {

            Logger.log("ad_log", request.channel + ": bd " + request.adSlot + " load error, id = " + request.adId
                    + ", errorMsg: " + message + ", isBidding: " + request.bidding);
            AdStatsReporter.Holder.INSTANCE.reportLoadFailed(request.channel, request.adId, request.adSlot, request.floorPrice);
            if (callback != null) {
                callback.onFailed(-1, message);
            }
        }

        @Override
        public void onAdLoaded() {

            Logger.log("ad_log", request.channel + ": bd " + request.adSlot + " suc, id = " + request.adId + ", isBidding: " + request.bidding);

            if (request.bidding) {
                if (ad.ad instanceof RewardVideoAd) {
                    String eCPMLevel = ((RewardVideoAd) ad.ad).getECPMLevel();
                    Logger.log("ad_log", "bd " + request.adSlot + " cpm: " + eCPMLevel);
                    try {
                        // Same eCPM rule as the full-screen listener: the string is divided by 100
                        // and truncated, and a parse failure leaves cpm unchanged.
                        ad.cpm = (int) (Float.parseFloat(eCPMLevel) / 100);
                    } catch (NumberFormatException e) {
                    }
                }
            }
            AdCacheCallback.onAdLoaded(request, request.floorPrice, request.bidding ? ad.cpm : request.defaultPrice);

            if (null != callback) {
                callback.onSuccess(ad);
            }
        }
    }

    /**
     * 百度插屏广告加载监听器
     */
    public static class InterstitialListener implements ExpressInterstitialListener {

        /**
         * Captured when loadInterstitial builds the listener, just before the ad starts loading.
         */
        public final long startTime;
        public final AdRequest request;
        public final InterstitialAdWrapper ad;
        public final AdCallback2<InterstitialAdWrapper> callback;

        public InterstitialListener(@NonNull InterstitialAdWrapper ad, @NonNull AdRequest request, AdCallback2<InterstitialAdWrapper> callback) {
            this.ad = ad;
            this.request = request;
            this.callback = callback;
            this.startTime = SystemClock.elapsedRealtime();
        }

        @Override
        public void onADLoaded() {

            Logger.log("ad_log", request.channel + ": bd " + request.adSlot + " suc, id = " + request.adId + ", isBidding: " + request.bidding);
            if (request.bidding) {
                // The eCPM is read only when the holder really carries an ExpressInterstitialAd.
                if (ad.ad instanceof ExpressInterstitialAd) {
                    String eCPMLevel = ((ExpressInterstitialAd) ad.ad).getECPMLevel();
                    Logger.log("ad_log", "bd " + request.adSlot + " cpm: " + eCPMLevel);
                    try {
                        ad.cpm = (int) (Float.parseFloat(eCPMLevel) / 100);
                    } catch (NumberFormatException e) {
                    }
                }
            }
            AdCacheCallback.onAdLoaded(request, request.floorPrice, request.bidding ? ad.cpm : request.defaultPrice);

            if (null != callback) {
                callback.onSuccess(ad);
            }
        }

        @Override
        public void onADExposed() {
            Logger.log("ad_log", "bd " + request.adSlot + " show, isBidding: " + request.bidding);
            ad.show();
        }

        @Override
        public void onADExposureFailed() {
            Logger.log("ad_log", "bd " + request.adSlot + " onADExposureFailed");
        }

        @Override
        public void onAdClick() {
            Logger.log("ad_log", "bd " + request.adSlot + " clicked, isBidding: " + request.bidding);
            // The stats reporter's shared clicked flag is set before the wrapper handles the
            // click.
            AdStatsReporter.Holder.INSTANCE.setClicked(true);
            ad.click();
        }

        @Override
        public void onAdClose() {
            Logger.log("ad_log", "bd " + request.adSlot + " close, isBidding: " + request.bidding);
            ad.close();
        }

        @Override
        public void onAdFailed(int code, String message) {
            final long cost = SystemClock.elapsedRealtime() - startTime;
            // Clears AdCacheCallback before reporting the failure; none of the class's other
            // failure handlers do this.
            AdCacheCallback.clear();
            Logger.log("ad_log", "bd " + request.adSlot + " onAdFailed, id = " + request.adId
                    + ", errorMsg: " + message + ", isBidding: " + request.bidding);
            AdStatsReporter.Holder.INSTANCE.reportLoadFailed(request.channel, request.adId, request.adSlot, request.floorPrice);
            if (callback != null) {
                callback.onFailed(code, message);
            }
        }

        @Override
        public void onNoAd(int errorCode, String message) {

            Logger.log("ad_log", request.channel + ": bd " + request.adSlot + " onNoAd, id = " + request.adId
                    + ", errorMsg: " + message + ", isBidding: " + request.bidding);
            // Unlike the native path, an interstitial no-fill is reported to the stats reporter as
            // a load failure, and the SDK's own error code is passed on.
            AdStatsReporter.Holder.INSTANCE.reportLoadFailed(request.channel, request.adId, request.adSlot, request.floorPrice);
            if (callback != null) {
                callback.onFailed(errorCode, message);
            }
        }

        @Override
        public void onLpClosed() {
            Logger.log("ad_log", "bd " + request.adSlot + " onLpClosed");
        }

        @Override
        public void onVideoDownloadSuccess() {

            Logger.log("ad_log", "bd " + request.adSlot + " onVideoDownloadSuccess");
        }

        @Override
        public void onVideoDownloadFailed() {

            Logger.log("ad_log", "bd " + request.adSlot + " onVideoDownloadFailed");
        }

        /**
         * Cache results are not acted on; success is signalled only from onADLoaded.
         */
        @Override
        public void onAdCacheFailed() {

        }

        @Override
        public void onAdCacheSuccess() {

        }
    }

    /**
     * Handles only the splash load outcome. A failure is reported with code -1; a successful load
     * sets cpm from the eCPM when bidding, records the price and returns the SplashHolder to the
     * callback.
     */
    public static class SplashListener implements SplashAdListener {

        public final long startTime;
        public final AdRequest request;
        public final SplashHolder ad;
        public final AdCallback2<SplashAdWrapper> callback;

        public SplashListener(@NonNull SplashHolder ad, @NonNull AdRequest request, AdCallback2<SplashAdWrapper> callback) {
            this.ad = ad;
            this.request = request;
            this.callback = callback;
            this.startTime = SystemClock.elapsedRealtime();
        }

        @Override
        public void onAdFailed(String message) {
            Logger.log("ad_log", request.channel + ": bd " + request.adSlot + " load error, id = " + request.adId
                    + ", errorMsg: " + message + ", isBidding: " + request.bidding);
            AdStatsReporter.Holder.INSTANCE.reportLoadFailed(request.channel, request.adId, request.adSlot, request.floorPrice);
            if (callback != null) {
                callback.onFailed(-1, message);
            }
        }

        @Override
        public void onADLoaded() {

            Logger.log("ad_log", request.channel + ": bd " + request.adSlot + " suc, id = " + request.adId + ", isBidding: " + request.bidding);

            if (request.bidding) {
                // Works only because loadSplash fills holder.ad before load(); otherwise this
                // check fails and cpm is not set.
                if (ad.ad instanceof SplashAd) {
                    String eCPMLevel = ((SplashAd) ad.ad).getECPMLevel();
                    Logger.log("ad_log", "bd " + request.adSlot + " cpm: " + eCPMLevel);
                    try {
                        ad.cpm = (int) (Float.parseFloat(eCPMLevel) / 100);
                    } catch (NumberFormatException e) {
                    }
                }
            }
            AdCacheCallback.onAdLoaded(request, request.floorPrice, request.bidding ? ad.cpm : request.defaultPrice);

            if (null != callback) {
                callback.onSuccess(ad);
            }
        }
    }
}
