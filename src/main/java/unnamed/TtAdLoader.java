/*
 * Loads each ad format through the TT ad SDK: reward video, splash, interstitial, full-screen
 * video, stream feed and native express. Every method follows one path: log the attempt, build an
 * AdSlot from the AdRequest, start the SDK load, then in the anonymous listener log the outcome,
 * tell AdCacheCallback, and pass either a wrapped AdAd or an error to the caller's callback. SDK
 * errors pass the SDK's code and message; null or empty results and splash timeouts pass code 0
 * with a fixed message. The callback may be null, and then only logging and reporting happen.
 */
package unnamed;

import android.os.SystemClock;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import java.util.List;

/**
 * Has no fields: each call creates its own TTAdNative and listener, so separate loads share only
 * the static AdStatsReporter and AdCacheCallback.
 */
public class TtAdLoader implements AdLoader {
    @Override
    public void loadRewardVideo(AdRequest request, AdCallback2<RewardVideoAdWrapper> callback) {
        String adType = request.adType;
        Logger.log("ad_log", request.placement + ": tt " + adType + " try, id = " + request.codeId);

        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(request.getContext());
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(request.codeId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(500, 500)
                .setUserID("")
                .setOrientation(1)
                .build();

        final long startTime = SystemClock.elapsedRealtime();

        // The listener runs after this method returns; the callback is settled from onError or
        // onRewardVideoAdLoad, never from loadRewardVideo itself.
        ttAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // The helpers build "placement: tt adType load error, id = codeId, errorCode =
                // code, errorMsg: message" and log it under the ad_log tag.
                StringBuilder builder = StringUtils.newBuilder();
                builder.append(request.placement).append(": tt ").append(adType).append(" load error, id = ");
                StringUtils.appendParts(builder, request.codeId, ", errorCode = ", code, ", errorMsg: ");
                StringUtils.appendAndLog(builder, message, "ad_log");
                // Only SDK errors, plus splash timeouts, are reported as load failures; the
                // null-result path below fails the callback without reporting.
                AdStatsReporter.Holder.INSTANCE.reportLoadFailed(request.placement, request.codeId, request.adType, request.reportKey);
                if (callback != null) {
                    callback.onFailed(code, message);
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                long ttRenderDuration = SystemClock.elapsedRealtime() - startTime;
                // Signalled before the null check, so a null ad still counts as a finished load
                // for AdCacheCallback.
                AdCacheCallback.onLoadFinished();
                // A success callback with no ad is passed on as onFailed with code 0, the same
                // code the other empty-result paths use.
                if (ad == null) {
                    StringUtils.appendAndLog(
                            new StringBuilder().append(request.placement).append(": tt ").append(adType).append(" load suc but result is null, id = "),
                            request.codeId, "ad_log");
                    if (callback != null) {
                        callback.onFailed(0, "load suc but result is null");
                    }
                    return;
                }

                Logger.log("ad_log", request.placement + ": tt " + adType + " load suc, id = " + request.codeId);
                AdAd result = new RewardVideoHolder(ad);
                // Bidding requests report the ad's own cpm, others the configured one: with
                // bidding true, result.cpm 120 and request.cpm 80, the value reported is 120.
                AdCacheCallback.onAdLoaded(request, request.reportKey, request.bidding ? result.cpm : request.cpm);

                // The raw AdCallback2 cast lets the AdAd result reach a callback declared for
                // RewardVideoAdWrapper; generics are erased, so no type check happens at this call
                // and the callback receives the RewardVideoHolder as built.
                if (callback != null) {
                    ((AdCallback2) callback).onSuccess(result);
                }
            }

            // Cache notices are ignored because the ad was already handed over on load; both
            // overloads carry @Override, so the listener type declares both.
            @Override
            public void onRewardVideoCached(){

            }
            @Override public void onRewardVideoCached(TTRewardVideoAd ad) {
            }
        });
    }

    @Override
    public void loadSplash(AdRequest request, AdCallback2<SplashAdWrapper> callback) {
        String adType = request.adType;
        Logger.log("ad_log", request.placement + ": tt " + adType + " try, id = " + request.codeId);

        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(request.getContext());
        // Unlike the video slots, the splash slot sets only the code id and an image size, with no
        // deep-link or orientation settings.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(request.codeId)
                .setImageAcceptedSize(1080, 1920)
                .build();

        final long startTime = SystemClock.elapsedRealtime();

        ttAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                StringBuilder builder = StringUtils.newBuilder();
                builder.append(request.placement).append(": tt ").append(adType).append(" load error, id = ");
                StringUtils.appendParts(builder, request.codeId, ", errorCode = ", code, ", errorMsg: ");
                StringUtils.appendAndLog(builder, message, "ad_log");
                AdStatsReporter.Holder.INSTANCE.reportLoadFailed(request.placement, request.codeId, request.adType, request.reportKey);
                if (callback != null) {
                    callback.onFailed(code, message);
                }
            }

            // The SDK supplies no code for a timeout, so it is reported and failed like an error
            // but with code 0 and the message "time out".
            @Override
            public void onTimeout() {
                StringUtils.appendAndLog(
                        new StringBuilder().append(request.placement).append(": tt ").append(adType).append(" load timeout, id = "),
                        request.codeId, "ad_log");
                AdStatsReporter.Holder.INSTANCE.reportLoadFailed(request.placement, request.codeId, request.adType, request.reportKey);
                if (callback != null) {
                    callback.onFailed(0, "time out");
                }
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                long ttRenderDuration = SystemClock.elapsedRealtime() - startTime;
                // Same order as the reward video path: the finished load is signalled before the
                // null check.
                AdCacheCallback.onLoadFinished();
                if (ad == null) {
                    StringUtils.appendAndLog(
                            new StringBuilder().append(request.placement).append(": tt ").append(adType).append(" load suc but result is null, id = "),
                            request.codeId, "ad_log");
                    if (callback != null) {
                        callback.onFailed(0, "load suc but result is null");
                    }
                    return;
                }

                Logger.log("ad_log", request.placement + ": tt " + adType + " load suc, id = " + request.codeId);
                AdAd result = new SplashHolder(ad);
                // Same cpm choice as in loadRewardVideo: the ad's cpm for bidding requests, the
                // request's otherwise.
                AdCacheCallback.onAdLoaded(request, request.reportKey, request.bidding ? result.cpm : request.cpm);

                if (callback != null) {
                    ((AdCallback2) callback).onSuccess(result);
                }
            }
        });
    }

    @Override
    public void loadInterstitial(AdRequest request, AdCallback2<InterstitialAdWrapper> callback) {
        String adType = request.adType;
        // Logs request.adType directly, which holds the same value as the local adType used by the
        // listener.
        Logger.log("ad_log", request.placement + ": tt " + request.adType + " try, id = " + request.codeId);
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(request.getContext());
        // Same slot settings as loadFullScreenVideo, and both call loadFullScreenVideoAd, so
        // interstitials here are loaded as full-screen video ads.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(request.codeId)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(1)
                .build();

        final long startTime = SystemClock.elapsedRealtime();

        ttAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                StringBuilder builder = StringUtils.newBuilder();
                builder.append(request.placement).append(": tt ").append(adType).append(" load error, id = ");
                StringUtils.appendParts(builder, request.codeId, ", errorCode = ", code, ", errorMsg: ");
                StringUtils.appendAndLog(builder, message, "ad_log");
                AdStatsReporter.Holder.INSTANCE.reportLoadFailed(request.placement, request.codeId, request.adType, request.reportKey);
                if (callback != null) {
                    callback.onFailed(code, message);
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long ttRenderDuration = SystemClock.elapsedRealtime() - startTime;
                AdCacheCallback.onLoadFinished();
                if (ad == null) {
                    StringUtils.appendAndLog(
                            new StringBuilder().append(request.placement).append(": tt ").append(adType).append(" load suc but result is null, id = "),
                            request.codeId, "ad_log");
                    if (callback != null) {
                        callback.onFailed(0, "load suc but result is null");
                    }
                    return;
                }

                Logger.log("ad_log", request.placement + ": tt " + adType + " load suc, id = " + request.codeId);
                AdAd result = new InterstitialHolder(ad, request.adType);
                AdCacheCallback.onAdLoaded(request, request.reportKey, request.bidding ? result.cpm : request.cpm);

                if (callback != null) {
                    ((AdCallback2) callback).onSuccess(result);
                }
            }
            // Cache notices are ignored in both overloads; the ad was already delivered in
            // onFullScreenVideoAdLoad.
            @Override
            public void onFullScreenVideoCached(){}
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            }
        });
    }

    /**
     * Same slot and flow as loadInterstitial; only the wrapper differs, FullScreenVideoHolder
     * without adType.
     */
    @Override
    public void loadFullScreenVideo(AdRequest request, AdCallback2<FullScreenVideoAdWrapper> callback) {
        String adType = request.adType;
        Logger.log("ad_log", request.placement + ": tt " + adType + " try, id = " + request.codeId);

        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(request.getContext());
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(request.codeId)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(1)
                .build();
        final long startTime = SystemClock.elapsedRealtime();

        ttAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                StringBuilder builder = StringUtils.newBuilder();
                builder.append(request.placement).append(": tt ").append(adType).append(" load error, id = ");
                StringUtils.appendParts(builder, request.codeId, ", errorCode = ", code, ", errorMsg: ");
                StringUtils.appendAndLog(builder, message, "ad_log");
                AdStatsReporter.Holder.INSTANCE.reportLoadFailed(request.placement, request.codeId, request.adType, request.reportKey);
                if (callback != null) {
                    callback.onFailed(code, message);
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long ttRenderDuration = SystemClock.elapsedRealtime() - startTime;
                AdCacheCallback.onLoadFinished();
                if (ad == null) {
                    StringUtils.appendAndLog(
                            new StringBuilder().append(request.placement).append(": tt ").append(adType).append(" load suc but result is null, id = "),
                            request.codeId, "ad_log");
                    if (callback != null) {
                        callback.onFailed(0, "load suc but result is null");
                    }
                    return;
                }

                Logger.log("ad_log", request.placement + ": tt " + adType + " load suc, id = " + request.codeId);
                AdAd result = new FullScreenVideoHolder(ad);
                AdCacheCallback.onAdLoaded(request, request.reportKey, request.bidding ? result.cpm : request.cpm);

                if (callback != null) {
                    ((AdCallback2) callback).onSuccess(result);
                }
            }
            @Override
            public void onFullScreenVideoCached(){}

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
            }
        });
    }

    @Override
    public void loadStream(AdRequest request, AdCallback2<StreamAdWrapper> callback) {
        String adType = request.adType;

        Logger.log("ad_log", request.placement + ": tt " + adType + " try, id = " + request.codeId);

        // setAdCount(1) asks for one ad, which matches wrapping only list.get(0) below.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(request.codeId)
                .setImageAcceptedSize(640, 320)
                .setAdCount(1)
                .build();

        final long startTime = SystemClock.elapsedRealtime();

        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(request.getContext());
        ttAdNative.loadStream(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                StringBuilder builder = StringUtils.newBuilder();
                builder.append(request.placement).append(": tt ").append(adType).append(" load error, id = ");
                StringUtils.appendParts(builder, request.codeId, ", errorCode = ", code, ", errorMsg: ");
                StringUtils.appendAndLog(builder, message, "ad_log");
                AdStatsReporter.Holder.INSTANCE.reportLoadFailed(request.placement, request.codeId, request.adType, request.reportKey);
                if (callback != null) {
                    callback.onFailed(code, message);
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                long ttRenderDuration = SystemClock.elapsedRealtime() - startTime;
                AdCacheCallback.onLoadFinished();
                // An empty list, as judged by AppUtils.isCollectionEmpty, fails with code 0 and
                // "load suc but result is empty" and is not reported to AdStatsReporter.
                if (AppUtils.isCollectionEmpty(list)) {
                    StringUtils.appendAndLog(
                            new StringBuilder().append(request.placement).append(": tt ").append(adType).append(" load suc but result is empty, id = "),
                            request.codeId, "ad_log");
                    if (callback != null) {
                        callback.onFailed(0, "load suc but result is empty");
                    }
                    return;
                }

                Logger.log("ad_log", request.placement + ": tt " + adType + " load suc, id = " + request.codeId);
                // Only the first ad is wrapped in TtFeedResult; any further entries in the list
                // are ignored.
                TTFeedAd ad = list.get(0);
                AdAd result = new TtFeedResult(ad);
                AdCacheCallback.onAdLoaded(request, request.reportKey, request.bidding ? result.cpm : request.cpm);

                if (callback != null) {
                    ((AdCallback2) callback).onSuccess(result);
                }
            }
        });
    }

    /**
     * Loads one express native ad whose accepted width comes from request.expressWidth; its log
     * lines leave out the placement prefix that the other methods add.
     */
    @Override
    public void loadNative(AdRequest request, AdCallback2<BaseAdLoader> callback) {
        String adType = request.adType;

        Logger.log("ad_log", "tt " + adType + " try, id = " + request.codeId);

        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(request.getContext());
        AdSlot adSlotNative = new AdSlot.Builder()
                .setCodeId(request.codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(500, 500)
                .setExpressViewAcceptedSize(request.expressWidth, 0)
                .build();

        final long startTime = SystemClock.elapsedRealtime();

        ttAdNative.loadNativeExpressAd(adSlotNative, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {

                // Unlike the other error paths, this one also calls
                // AdCacheCallback.onLoadFinished, so an error here counts as a finished load as
                // well as a reported failure.
                Logger.log("ad_log", "tt " + adType + " load error, id = " + request.codeId + ", errorCode = " + code + ", errorMsg: " + message);
                long ttRenderDuration = SystemClock.elapsedRealtime() - startTime;
                AdCacheCallback.onLoadFinished();
                AdStatsReporter.Holder.INSTANCE.reportLoadFailed(request.placement, request.codeId, request.adType, request.reportKey);
                if (callback != null) {
                    callback.onFailed(code, message);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                long ttRenderDuration = SystemClock.elapsedRealtime() - startTime;
                AdCacheCallback.onLoadFinished();
                if (AppUtils.isCollectionEmpty(list)) {
                    StringUtils.appendAndLog(new StringBuilder().append("tt ").append(adType).append(" load suc but result is empty, id = "), request.codeId, "ad_log");
                    if (callback != null) {
                        callback.onFailed(0, "load suc but result is empty");
                    }
                    return;
                }

                Logger.log("ad_log", "tt " + adType + " load suc, id = " + request.codeId);
                // Only the first express ad is used, wrapped together with request.adType.
                TTNativeExpressAd ad = list.get(0);
                AdAd result = new ExpressResponseAd(ad, request.adType);
                AdCacheCallback.onAdLoaded(request, request.reportKey, request.bidding ? result.cpm : request.cpm);

                // As in the other methods, the raw cast passes the ExpressResponseAd to a callback
                // declared for BaseAdLoader without any check at this call.
                if (callback != null) {
                    ((AdCallback2) callback).onSuccess(result);
                }
            }
        });
    }
}
