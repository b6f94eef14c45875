package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.talrobex.ad.cache.AdBridgeLoader;

/**
 * Preloads up to two ads and shows them later. closeCallback fires once showingCount drops to zero
 * or below after shows, closes, render failures or timeouts.
 */
public class AdPreloadController {
    /**
     * Nothing clamps this count, so extra closes can push it below zero.
     */
    public int showingCount = 0;
    public AdAd firstAd;
    public AdAd secondAd;
    public boolean nonRewardAdShown = false;
    public boolean secondAdEnabled = true;
    public AdBridgeLoader adLoader;
    public int adHeight = 0;
    public int adWidth = 0;
    public boolean displayStarted = false;
    /**
     * Never null: setCallback maps null to NO_OP.
     */
    public CloseCallback closeCallback = CloseCallback.NO_OP;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Armed one second after the deferred second ad is shown, and cancelled by onShow, a render
     * failure or destroy. If it fires, it counts one close and finishes a top activity whose class
     * is outside "com.talrobex".
     */
    public final Runnable timeoutRunnable = () -> {
        showingCount--;
        Logger.debug("AdPreload", "广告展示超时，记一次关闭：" + showingCount);
        Activity top = AppUtils.getCurrentActivity();
        if (top != null && !top.getClass().getName().startsWith("com.talrobex")) {
            Logger.debug("AdPreload", "存在未关闭的广告页面，先关闭");
            top.finish();
        }
        if (showingCount <= 0) {
            closeCallback.onClose();
        }
    };


    public AdPreloadController(Activity activity, String traceId, String placementId, String scene) {
        AdBridgeLoader.Builder loadParams = new AdBridgeLoader.Builder();
        loadParams.activity = activity;
        loadParams.context = activity;
        loadParams.traceId = traceId;
        loadParams.cacheEnabled = false;
        loadParams.autoShow = false;
        loadParams.scene = scene;
        loadParams.placementId = placementId;
        loadParams.firstCallback = new AdCallback2<AdAd>() {
            @Override
            public void onSuccess(AdAd ad) {
                Logger.debug("AdPreload", "加载成功");
                // Only stored here. showCachedAds displays it.
                firstAd = ad;
            }

            @Override
            public void onFailed(int code, String message) {
                Logger.debug("AdPreload", "加载失败");
            }
        };
        loadParams.secondCallback = new AdCallback2<AdAd>() {
            @Override
            public void onSuccess(AdAd ad) {
                Logger.debug("AdPreload", "第二个广告加载成功: " + secondAdEnabled + ", " + nonRewardAdShown);
                // Once a non-reward ad has shown (nonRewardAdShown), a late second ad is shown at
                // once instead of being cached.
                if (secondAdEnabled && nonRewardAdShown) {
                    showingCount++;
                    Logger.debug("AdPreload", "广告展示：" + showingCount);
                    adLoader.show(ad);
                } else {
                    secondAd = ad;
                }
            }

            @Override
            public void onFailed(int code, String message) {

            }
        };
        loadParams.adListener = new AdShowParams() {
            @Override
            public void onShow(AdAd ad) {
                mainHandler.removeCallbacks(timeoutRunnable);
                // Sizing and the reward or second-ad handling happen only for status 0.
                if (ad.status == 0) {
                    ad.setSize(adWidth, adHeight);
                    if ("reward_video".equals(ad.adType)) {
                        adLoader.handleRewardShow(ad);
                    } else {
                        nonRewardAdShown = true;
                    }
                }
            }

            @Override
            public void onRenderFail(AdAd ad) {
                mainHandler.removeCallbacks(timeoutRunnable);
                showingCount--;
                Logger.debug("AdPreload", "onAdRenderFail：" + showingCount);
                if (showingCount <= 0) {
                    closeCallback.onClose();
                }
            }

            @Override
            public void onClose(AdAd ad) {
                if (ad.status == 0) {
                    nonRewardAdShown = false;
                }
                ad.release();
                showingCount--;
                Logger.debug("AdPreload", "关闭：" + showingCount);
                if ("reward_video".equals(ad.adType)) {
                    // 激励视频关闭后再展示第二个广告
                    if (secondAd != null) {
                        // Shows the cached second ad 200 ms after the reward video closes. The
                        // return skips the close callback because another ad is about to appear.
                        mainHandler.postDelayed(() -> {
                            showingCount++;
                            Logger.debug("AdPreload", "广告展示：" + showingCount);
                            adLoader.show(secondAd);
                            mainHandler.postDelayed(timeoutRunnable, 1000);
                            secondAd = null;
                        }, 200);
                        return;
                    }
                }
                if (showingCount <= 0) {
                    closeCallback.onClose();
                }
            }
        };
        adLoader = loadParams.build();
    }

    public void setCallback(CloseCallback callback) {
        if (callback == null) {
            closeCallback = CloseCallback.NO_OP;
        } else {
            closeCallback = callback;
        }
    }

    public void release() {
        AdUtils.destroyLoader(adLoader);
    }

    public void showCachedAds() {
        // Runs at most once per instance.
        if (displayStarted) {
            return;
        }
        displayStarted = true;
        boolean showing = false;
        if (firstAd != null) {
            showing = true;
            showingCount++;
            Logger.debug("AdPreload", "广告展示：" + showingCount);
            adLoader.show(firstAd);
            firstAd = null;
        }
        if (secondAd != null) {
            showing = true;
            showingCount++;
            Logger.debug("AdPreload", "广告展示：" + showingCount);
            adLoader.show(secondAd);
            secondAd = null;
        }
        // With nothing cached, the caller is told at once so it does not wait for a close.
        if (!showing) {
            closeCallback.onClose();
        }
    }

    public void destroy() {
        firstAd = null;
        secondAd = null;
        adLoader.onDestroy();
        adLoader = null;
        // The pending second-ad show and timeout would use the released loader.
        mainHandler.removeCallbacksAndMessages(null);
        closeCallback = CloseCallback.NO_OP;
    }

    public interface CloseCallback {
        CloseCallback NO_OP = () -> {
        };
        void onClose(); // 回调方法
    }

}
