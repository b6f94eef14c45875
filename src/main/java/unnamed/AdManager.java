/*
 * Static entry points for the app's ad and push layers, plus small view, JSON, date, crypto and
 * package helpers. initConstants fills the static ids and initAdSdk reads them. initAdSdk
 * configures the ad service locator, starts the mediation SDK once, and restores the shield
 * manager from saved JSON. The load methods turn an AdRequest into a mediation slot and hand
 * results to listener objects. preloadAd and fetchAdSync build requests for those load methods.
 * The push methods share the PushManager singleton's context, keys, callback and per-command rate
 * limits.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.bytedance.msdk.adapter.util.UIUtils;
import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMConfigUserInfoForSegment;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.MalformedJsonException;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Nearly all state and behaviour is static; only the handler field belongs to an instance, which
 * Holder creates.
 */
public class AdManager {
    /**
     * initAdSdk reads these four ids and contentConfig, and initConstants writes them, so
     * initConstants must run first or nulls reach the SDK config and the log line.
     */
    public static String platformAppId;
    public static String appId;
    public static String appSecret;
    public static ContentSdkConfig.Entry contentConfig;
    public static String partnerId;
    /** The ad event handler that the start sets. */
    public AdEventHandler handler;

    /**
     * Work runs in a fixed order: build and install the service config, register ad sources, start
     * mediation once, then restore the shield manager and call each component's onCreate.
     */
    public static void initAdSdk() {
        StringUtils.appendAndLog(new StringBuilder("init ad_sdk ").append(AdManager.platformAppId).append(" ")
                .append(AdManager.appId).append(" "), AdManager.partnerId, "ad_log");
        // The locator singleton owns the config and the ad-source registry that the later load and
        // preload paths read.
        ServiceLocator serviceLocator = ServiceLocator.Holder.INSTANCE;
        Application context = AppContextHolder.application;
        int screenWidth = AppUtils.getScreenWidthDp(context);
        String appName = AppContextHolder.appInfo.appName;

        String platformAppId = AdManager.platformAppId;
        String appId = AdManager.appId;
        String partnerId = AdManager.partnerId;
        String appSecret = AdManager.appSecret;
        // Only the channel literal "ruirui" turns on manual protect; both protect flags use the
        // same comparison.
        boolean manualProtect = "ruirui".equals(AppContextHolder.appInfo.channel);

        {
            // The feed width and the screen width both use the screen width in dp, so feed ads
            // fill the screen width unless getAdWidth changes it.
            AdSdkConfig sdkConfig = new AdSdkConfig(null);
            sdkConfig.appName = appName;
            sdkConfig.appId = appId;
            sdkConfig.partnerId = partnerId;
            sdkConfig.mediaId = platformAppId;
            sdkConfig.extraData = null;
            sdkConfig.extraParams = null;
            sdkConfig.enabled = true;
            sdkConfig.manualProtect = manualProtect;
            sdkConfig.manualProtectV2 = "ruirui".equals(AppContextHolder.appInfo.channel);
            sdkConfig.privacyProvider = null;
            sdkConfig.customParams = null;

            sdkConfig.screenWidth = screenWidth;
            sdkConfig.feedWidth = screenWidth;
            sdkConfig.appSecret = appSecret;
            sdkConfig.adapterFactory = null;
            sdkConfig.logEnabled = true;
            // The config is stored before its optional parts are read back, so those reads see
            // this object.
            serviceLocator.config = sdkConfig;
            // The adapter factory and privacy settings change only when the config supplies them;
            // with null values the earlier locator factory and PrivacySettings flags stay as they
            // were.
            AdLoaderProvider adapterFactory = serviceLocator.config.adapterFactory;
            if (adapterFactory != null) {
                serviceLocator.adapterFactory = adapterFactory;
            }
            Logger.log("sdk", "ad sdk config");
            PrivacyProvider privacyProvider = serviceLocator.config.privacyProvider;
            if (privacyProvider != null) {
                PrivacySettings.phoneStateAllowed = privacyProvider.isPhoneStateAllowed();
                PrivacySettings.deviceIdAllowed = privacyProvider.isDeviceIdAllowed();
                PrivacySettings.locationAllowed = privacyProvider.isLocationAllowed();
                PrivacySettings.wifiAllowed = privacyProvider.isWifiAllowed();
            }
        }
        // Source 4 is registered whatever the mediation branch below decides; sources 2 and 1 are
        // added only inside it.
        serviceLocator.registerAdSource(4);

        if (!TextUtils.isEmpty("YOUR_GROMORE_APP_ID")) {
            serviceLocator.registerAdSource(2);
            serviceLocator.registerAdSource(1);
            // Keys are ad-type names that ConfigLog.getAdId later looks up. "full_screen_video_ad"
            // maps to an empty id, and preloadAd loads that type with the
            // "full_screen_interstitial" id instead.
            HashMap<String, String> exAdIdMap = new HashMap<>();
            exAdIdMap.put("splash", "YOUR_SPLASH_AD_ID");
            exAdIdMap.put("reward_video", "YOUR_REWARD_VIDEO_AD_ID");
            exAdIdMap.put("feed", "YOUR_FEED_AD_ID");
            exAdIdMap.put("small_feed", "YOUR_SMALL_FEED_AD_ID");
            exAdIdMap.put("full_screen_video_ad", "");
            exAdIdMap.put("interstitial", "YOUR_INTERSTITIAL_AD_ID");
            exAdIdMap.put("full_screen_interstitial", "YOUR_FULL_SCREEN_INTERSTITIAL_AD_ID");
            exAdIdMap.put("general_pop_ad", "YOUR_GENERAL_POP_AD_ID");
            exAdIdMap.put("general_banner_ad", "YOUR_GENERAL_BANNER_AD_ID");
            exAdIdMap.put("general_post_ad", "YOUR_GENERAL_POST_AD_ID");

            // The map from these keys to small integers is stored as ConfigLog.adnTypeMap; it is
            // used elsewhere, not here.
            HashMap<String, Integer> exSlotIds = new HashMap<>(8);
            exSlotIds.put("680", 3);
            exSlotIds.put("679", 4);
            exSlotIds.put("678", 2);
            exSlotIds.put("pangle", 1);

            AppInfo appInfo = AppContextHolder.appInfo;
            String channel = appInfo.channel;
            boolean isBaidu = TextUtils.equals("ruirui", "baidu");
            // The ConfigLog.initialized flag makes mediation start at most once per process; a
            // second initAdSdk call skips this block and keeps the maps from the first run.
            if (!ConfigLog.initialized) {
                GMConfigUserInfoForSegment userInfo = new GMConfigUserInfoForSegment();
                userInfo.setUserId(DeviceIds.getUserId());
                userInfo.setChannel(channel);
                ConfigLog.appId = "YOUR_GROMORE_APP_ID";
                // Segment info carries the user id and the channel read above, so the mediation
                // config can target users by channel.
                GMAdConfig config = new GMAdConfig.Builder().setAppId("YOUR_GROMORE_APP_ID")
                        .setAppName(appName)
                        .setDebug(isBaidu)
                        .setPublisherDid(DeviceIds.getDeviceId())
                        .setConfigUserInfoForSegment(userInfo)
                        .build();
                // The id maps and the initialized flag are set only after initialize returns, so
                // if initialize throws, the next call tries again.
                GMMediationAdSdk.initialize(context, config);
                ConfigLog.adIdMap = exAdIdMap;
                ConfigLog.adnTypeMap = exSlotIds;
                ConfigLog.initialized = true;
            }
        }
        // The shield manager gets its host and component list before its saved config is loaded,
        // and its components' onCreate runs last, after shieldConfig is set.
        ShieldAdManager shieldAdManager = ShieldAdManager.INSTANCE;
        List<ShieldComponent> components = Arrays.asList(new DefaultShieldComponent(),
                new ConfigShieldComponent(AppContextHolder.context, null));
        if (shieldAdManager == null) {
            throw null;
        }
        Iterator<ShieldComponent> it = components.iterator();
        while (it.hasNext()) {
            if (it.next() == null) {
                it.remove();
            }
        }
        shieldAdManager.host = "api.shield.example";
        shieldAdManager.components = components;
        // The last shield config is read as a JSON string; if it is missing or fails to parse, the
        // exception is printed and shieldConfig stays null.
        String savedConfig = Analytics.getString("com.talrobex.ad.shield.shieldadmanager.json");
        ShieldConfig shieldConfig = null;
        try {
            shieldConfig = ShieldConfigParser.parse(new JSONArray(savedConfig));
        } catch (Exception e) {
            e.printStackTrace();
        }
        shieldAdManager.shieldConfig = shieldConfig;
        Logger.log("ShieldAdManager", "init form last shieldAd:", shieldAdManager.shieldConfig);
        // onCreate runs in list order: first the default component, then the config-backed one.
        for (ShieldComponent component : shieldAdManager.components) {
            component.onCreate();
        }
    }

    /**
     * Returns true only after more than 10 shows have been counted. For example, 12 shows with 3
     * at zero CPM gives 0.25, which is true against a threshold of 0.2.
     */
    public static boolean isZeroCpmTooHigh() {
        int allAdRequest = Analytics.getInt("sp_key_show_all_ad_time", 0);
        if (allAdRequest > 10) {
            AdConfig adConfig = AdStatsReporter.Holder.INSTANCE.adConfig;
            // With no ad config the threshold is -1, so any ratio (at least 0) passes and the
            // method returns true once the 10-show floor is crossed.
            double threshold = adConfig == null ? -1.0 : adConfig.zeroCpmThreshold;
            int zeroCpmAdRequest = Analytics.getInt("sp_key_show_zero_cpm_ad_time", 0);
            // The 1.0 factor forces floating-point division; integer division would give 0 for any
            // count below the total.
            return 1.0 * zeroCpmAdRequest / allAdRequest > threshold;
        }
        return false;
    }

    /**
     * Gathers the reporter's queued events (only while it is enabled) and at most one stored
     * event, then submits them in a single batch.
     */
    public static void reportPendingEvents() {
        List<AdCallback> list = new ArrayList<>();
        List<AdCallback> events;
        // A disabled reporter adds no events, but a stored event is still taken and sent.
        if (!AdStatsReporter.Holder.INSTANCE.enabled) {
            events = Collections.emptyList();
        } else {
            events = AdStatsReporter.Holder.INSTANCE.collectEvents(false, false);
        }
        if (!AppUtils.isCollectionEmpty(events)) {
            list.addAll(events);
        }
        // takeEvent is called on every run, even when the reporter produced nothing.
        AdCallback storedEvent = EventStore.takeEvent();
        if (storedEvent != null) {
            list.add(storedEvent);
        }
        // Nothing is submitted for an empty batch, so calls with no pending events make no
        // request.
        if (!list.isEmpty()) {
            JsonBuilder.submit(null, CommonConfig.reportTarget, list);
        }
    }

    /**
     * Sets the four static ids read by initAdSdk and builds contentConfig from a small JSON
     * object.
     */
    public static void initConstants() {
        AdManager.appId = "YOUR_GROMORE_APP_ID";
        AdManager.partnerId = "YOUR_PARTNER_ID";
        AdManager.platformAppId = "YOUR_MEDIA_ID";
        AdManager.appSecret = "YOUR_APP_SECRET";
        try {
            new ContentSdkConfig.Params(new JSONObject()
                    .put("dp_sdk_app_id", "")
                    .put("log_app_id", "")
                    .put("dp_sdk_partner", "")
                    .put("dp_sdk_secure_key", "")
                    .put("ad_slot_news_list", "")
                    .put("ad_slot_detail_page_top", "")
            );
        } catch (JSONException ex) { }
        try {
            // A JSONException here is swallowed, and contentConfig keeps its previous value (null
            // on the first run).
            AdManager.contentConfig = new ContentSdkConfig.Entry(new JSONObject()
                    .put("content_id", 7875002876L)
                    .put("entry_element_id", 0L)
            );
        } catch (JSONException ex) { }
    }

    /**
     * The result reaches the listener: onRegister(-2, null) when there is no context or push is
     * unsupported, onError(-1, ...) when calls come too fast, and otherwise whatever the started
     * service reports.
     */
    public static void registerPush(Context context, String appKey, String appSecret, PushCallback listener) {
        PushManager manager = PushManager.Holder.INSTANCE;
        if (manager == null) {
            throw null;
        }
        // A null context with a null listener returns silently; with a listener it falls through
        // to the -2 report at the end.
        if (context == null) {
            if (listener == null) {
                return;
            }
        } else {
            // The manager keeps the first application context it sees; later calls do not replace
            // it.
            if (manager.context == null) {
                manager.context = context.getApplicationContext();
            }
            // Keys and callback are stored only when push is supported, so an unsupported device
            // leaves the earlier values in place.
            if (PushManager.Holder.INSTANCE.isSupportPush(manager.context)) {
                manager.appKey = appKey;
                manager.appSecret = appSecret;
                manager.callback = listener;
                JSONObject params = new JSONObject();
                // Version lookups fall back to code 0 and name "0" instead of failing, so the
                // register params always include both keys.
                try {
                    int versionCode;
                    try {
                        versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                    } catch (Exception e) {
                        PushLog.debug("getVersionCode--Exception:" + e.getMessage());
                        versionCode = 0;
                    }
                    params.putOpt("appVersionCode", versionCode);
                    String versionName;
                    try {
                        versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                    } catch (Exception e) {
                        PushLog.debug("getVersionName--Exception:" + e.getMessage());
                        versionName = "0";
                    }
                    params.putOpt("appVersionName", versionName);
                } catch (JSONException e) {
                    PushLog.error("register-Exception:" + e.getMessage());
                }
                // more than two register calls within one second are rejected
                CallLimit limit;
                String message;
                // Each command code has one CallLimit. lastTime marks the start of a window and
                // only moves when a window expires, so the window is anchored at its first call,
                // not the latest.
                if (manager.commandLimits.containsKey(12289)) {
                    limit = manager.commandLimits.get(12289);
                    long lastTime = limit.lastTime;
                    long currentTimeMillis = System.currentTimeMillis();
                    PushLog.debug("checkTimeNeedUpdate : lastedTime " + lastTime + " currentTime:" + currentTimeMillis);
                    // For example, calls at 0, 400 and 900 ms give counts 1, 2 and 3; the third is
                    // rejected. A call at 1500 ms is more than 1000 ms after 0, so it starts a new
                    // window at count 1.
                    if (currentTimeMillis - lastTime > 1000L) {
                        limit.count = 1;
                        limit.lastTime = System.currentTimeMillis();
                        message = "addCommandToMap : appLimitBean.setCount(1)";
                    } else {
                        // The count goes up even on calls that end up rejected, so steady calls
                        // inside one window keep being refused until it expires.
                        limit.count++;
                        message = "addCommandToMap :appLimitBean.getCount() + 1";
                    }
                } else {
                    // The first call for this command creates the limit with count 1, so it always
                    // passes.
                    limit = new CallLimit(System.currentTimeMillis(), 1);
                    manager.commandLimits.put(12289, limit);
                    message = "addCommandToMap :appBean is null";
                }
                PushLog.debug(message);
                // Once rejected, the call is not sent and the listener set just above gets the
                // error.
                if (limit.count > 2) {
                    PushCallback registeredCallback = manager.callback;
                    if (registeredCallback != null) {
                        registeredCallback.onError(-1, "api_call_too_frequently");
                    }
                    return;
                }
                // The command goes out as a service intent. Any failure to start it is only
                // logged, so the listener may never hear back.
                try {
                    Intent intent = manager.buildIntent(12289, "", params);
                    manager.context.startService(intent);
                } catch (Exception e) {
                    PushLog.error("startMcsService--Exception" + e.getMessage());
                }
                return;
            }
            if (listener == null) {
                return;
            }
        }
        // Reached only with a non-null listener, when the context is null or push is unsupported.
        listener.onRegister(-2, null);
    }

    /**
     * Supported only when the package named by the manager is installed and its version code is at
     * least 1017. A missing package gives version 0 through getVersionCode, so the check fails
     * either way.
     */
    public static boolean isMcsSupported(Context context) {
        String mcsPackage = PushManager.Holder.INSTANCE.getMcsPackageName(context);
        return isPackageInstalled(context, mcsPackage) && getVersionCode(context, mcsPackage) >= 1017;
    }

    /**
     * Returns true only when the intent was started without an exception. An empty list or an
     * unsupported device returns false and sends nothing.
     */
    public static boolean sendStatistics(Context context, List<StatMessage> statList) {
        LinkedList<StatMessage> messages = new LinkedList<>();
        // The input is copied into a LinkedList first, so later changes to the caller's list do
        // not affect the batch being built.
        messages.addAll(statList);
        PushLog.debug("isSupportStatisticByMcs:" + isMcsSupported(context) + ",list size:" + messages.size());
        boolean isSuccess = false;
        // isMcsSupported runs twice, once for the debug line and once here; each call asks the
        // package manager again.
        if (messages.size() > 0 && isMcsSupported(context)) {
            try {
                Intent intent = new Intent();
                intent.setAction(PushManager.Holder.INSTANCE.getMcsAction(context));
                intent.setPackage(PushManager.Holder.INSTANCE.getMcsPackageName(context));
                intent.putExtra("appPackage", context.getPackageName());

                intent.putExtra("type", 12291);
                intent.putExtra("count", messages.size());
                ArrayList<String> contents = new ArrayList<String>();
                for (StatMessage stat : messages) {
                    contents.add(stat.serialize());
                }
                intent.putStringArrayListExtra("list", contents);
                context.startService(intent);
                // Success is set after startService returns. That means the intent was handed off;
                // it does not confirm the messages arrived.
                isSuccess = true;
            } catch (Exception e) {
                PushLog.error("statisticMessage--Exception" + e.getMessage());
            }
        }
        return isSuccess;
    }

    /**
     * Checks run in a fixed order and only the first failure is logged; the callback is never
     * called on failure. On success, parsing runs on the push executor and this method returns at
     * once.
     */
    public static void handlePushIntent(Context context, Intent intent, PushParseCallback callback) {
        String errorMsg = "";
        if (context == null) {
            errorMsg = "context is null , please check param of parseIntent()";
        } else if (intent == null) {
            errorMsg = "intent is null , please check param of parseIntent()";
        } else if (callback == null) {
            errorMsg = "callback is null , please check param of parseIntent()";
        } else if (!PushManager.Holder.INSTANCE.isSupportPush(context)) {
            errorMsg = "push is null ,please check system has push";
        } else {
            // The task holds the context, intent and callback, so the callback is invoked later on
            // an executor thread, not the caller's.
            PushExecutor.EXECUTOR.execute(new ParseIntentTask(context, intent, callback));
            return;
        }
        PushLog.error(errorMsg);
    }

    /**
     * For example, adType "feed" logs the event "feed_try_gm" under the "hierarchy" category.
     */
    public static void logTryEvent(String adType) {
        ServiceLocator.Holder.INSTANCE.reporter.logEvent("hierarchy", String.format("%s_try_gm", adType));
    }

    /**
     * force skips only the preloadEnabled check; the cache-time, already-cached and cache-enabled
     * checks still apply.
     */
    public static void preloadAd(String adSource, String adType, Context context, boolean force) {
        // A missing ad config counts as preloading off unless force is set.
        if (!force) {
            AdConfig adConfig = AdStatsReporter.Holder.INSTANCE.adConfig;
            if (!(adConfig != null && adConfig.preloadEnabled)) {
                return;
            }
        }
        // Splash uses its own cache time and every other type uses the general one. A cache time
        // of 0 or less, or an existing cache entry for the type, means nothing is loaded.
        boolean needPreload = "splash".equals(adType)
                ? AdStatsReporter.Holder.INSTANCE.getSplashCacheTime() > 0L && !AdCache.Holder.INSTANCE.contains(adType)
                : AdStatsReporter.Holder.INSTANCE.getCacheTime() > 0L && !AdCache.Holder.INSTANCE.contains(adType);
        if (!needPreload) {
            return;
        }
        // With caching disabled, a null ad is stored under this type instead of loading one.
        if (!AdStatsReporter.Holder.INSTANCE.isCacheEnabled()) {
            AdCache.Holder.INSTANCE.put(adSource, null, adType);
            return;
        }
        Logger.log("ad_cache", "gromore " + adSource + ", 开始缓存: " + adType);
        // Each case builds the same request defaults: priority 100, not cached, no retries, no
        // extra. Only the id, the width and the type differ. A null callback means the result goes
        // only to the listener the load method creates.
        switch (adType) {
            case "splash": {
                String adKey = ConfigLog.getAdId("splash");
                AdRequest req = new AdRequest(context, null);
                req.priority = 100;
                req.adId = adKey;
                req.width = 0;
                req.adType = "splash";
                req.cached = false;
                req.adSource = adSource;
                req.reported = false;
                req.retryCount = 0;
                req.extra = null;
                loadSplashAd(req, null);
                break;
            }
            case "reward_video": {
                String rewardKey = ConfigLog.getAdId("reward_video");
                AdRequest req = new AdRequest(context, null);
                req.priority = 100;
                req.adId = rewardKey;
                req.width = 0;
                req.adType = "reward_video";
                req.cached = false;
                req.adSource = adSource;
                req.reported = false;
                req.retryCount = 0;
                req.extra = null;
                loadRewardAd(req, null);
                break;
            }
            // This type is loaded with the "full_screen_interstitial" id, and the request's type
            // is rewritten to match, because its own id entry is empty.
            case "full_screen_video_ad": {
                String fullScreenKey = ConfigLog.getAdId("full_screen_interstitial");
                AdRequest req = new AdRequest(context, null);
                req.priority = 100;
                req.adId = fullScreenKey;
                req.width = 0;
                req.adType = "full_screen_interstitial";
                req.cached = false;
                req.adSource = adSource;
                req.reported = false;
                req.retryCount = 0;
                req.extra = null;
                loadInterstitialFullAd(req, null);
                break;
            }
            case "feed": {
                // Feed types ask the locator for a width; the other types send 0.
                int width = ServiceLocator.Holder.INSTANCE.getAdWidth("feed");
                String feedKey = ConfigLog.getAdId("feed");
                AdRequest req = new AdRequest(context, null);
                req.priority = 100;
                req.adId = feedKey;
                req.width = width;
                req.adType = "feed";
                req.cached = false;
                req.adSource = adSource;
                req.reported = false;
                req.retryCount = 0;
                req.extra = null;
                loadNativeAd(req, null);
                break;
            }
            case "small_feed": {
                int width = ServiceLocator.Holder.INSTANCE.getAdWidth("small_feed");
                String smallFeedKey = ConfigLog.getAdId("small_feed");
                AdRequest req = new AdRequest(context, null);
                req.priority = 100;
                req.adId = smallFeedKey;
                req.width = width;
                req.adType = "small_feed";
                req.cached = false;
                req.adSource = adSource;
                req.reported = false;
                req.retryCount = 0;
                req.extra = null;
                loadNativeAd(req, null);
                break;
            }
            case "interstitial":
            case "full_screen_interstitial": {
                String interstitialKey = ConfigLog.getAdId(adType);
                AdRequest req = new AdRequest(context, null);
                req.priority = 100;
                req.adId = interstitialKey;
                req.width = 0;
                req.adType = adType;
                req.cached = false;
                req.adSource = adSource;
                req.reported = false;
                req.retryCount = 0;
                req.extra = null;
                loadInterstitialFullAd(req, null);
                break;
            }
            // Types with no case, such as the general pop, banner and post ids, are not preloaded.
            default:
                break;
        }
    }

    /**
     * 同步加载全屏插屏广告
     */
    @Nullable
    public static InterstitialAdWrapper fetchAdSync(String adSource, Context context, String adType) {
        // Blocks the calling thread for up to 5 seconds. It returns the wrapper if the callback
        // filled it in time, otherwise null on timeout, failure or interrupt.
        String adId = ConfigLog.getAdId(adType);
        AdRequest req = new AdRequest(context, null);
        req.priority = 100;
        req.adId = adId;
        req.width = 0;
        req.adType = adType;
        req.cached = false;
        req.adSource = adSource;
        req.reported = false;
        req.retryCount = 0;
        req.extra = null;
        // A one-element array lets the callback object write its result where this method can read
        // it after the latch is released.
        InterstitialAdWrapper[] wrapperArr = {null};
        CountDownLatch countDownLatch = new CountDownLatch(1);
        loadInterstitialFullAd(req, new InterstitialSyncCallback(wrapperArr, countDownLatch));
        try {
            // The result of await is ignored; a timeout simply returns whatever the array holds,
            // which is null unless the callback already filled it.
            countDownLatch.await(5, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // An interrupt restores the thread's interrupt flag and still returns the current array
        // value.
        return wrapperArr[0];
    }

    /**
     * Needs an Activity context; otherwise the callback, if present, gets code 0 and the load is
     * skipped. Unlike the other loaders, it does not wait for the mediation config.
     */
    public static void loadSplashAd(AdRequest adRequest, AdCallback2<SplashAdWrapper> callback) {
        // A null callback is allowed, as preloadAd passes, so every callback use is guarded.
        if (!(adRequest.getContext() instanceof Activity)) {
            ConfigLog.log(adRequest.adSource + "加载gromore开屏失败，context must be Activity");
            if (callback != null) {
                callback.onFailed(0, "context must be Activity");
            }
            return;
        }

        logTryEvent(adRequest.adType);

        ConfigLog.log(adRequest.adSource + ": " + adRequest.adType + " try, id = " + adRequest.adId);
        GMSplashAd splashAd = new GMSplashAd((Activity) adRequest.getContext(), adRequest.adId);
        // The slot asks for a full-screen image size with a 6000 ms timeout; the listener gets the
        // request, callback and ad object so it can handle the result.
        splashAd.loadAd(new GMAdSlotSplash.Builder()
                .setImageAdSize(
                        UIUtils.getScreenWidth(adRequest.getContext()),
                        UIUtils.getScreenHeight(adRequest.getContext())
                ).setTimeOut(6000).setBidNotify(true)
                .setSplashButtonType(1)
                .setDownloadType(1).build(), new SplashLoadListener(adRequest, callback, splashAd)
        );
    }

    /**
     * Clears the shown flag before storing, so the cached ad counts as unshown whatever its
     * earlier state.
     */
    public static void cacheAd(String adSource, AdAd ad, String adType) {
        Logger.log("ad_cache", adSource + ": gromore 缓存一个广告:" + adType);
        // put is keyed by adType, matching the contains check in preloadAd that decides whether
        // another preload is needed.
        ad.shown = false;
        AdCache.Holder.INSTANCE.put(adSource, ad, adType);
    }

    /**
     * For example, adType "feed" with code 20001 logs "feed_fail_20001_gm".
     */
    public static void reportLoadFail(String adType, int code) {
        ServiceLocator.Holder.INSTANCE.reporter.logEvent(
                "hierarchy", String.format(
                Locale.getDefault(),
                "%s_fail_%d_gm",
                adType,
                Integer.valueOf(
                        code
                )
        )
        );
    }

    /**
     * When the mediation config is not loaded yet, no load is tried; the request and callback are
     * handed to a config callback registered with the SDK.
     */
    public static void loadRewardAd(AdRequest adRequest, AdCallback2<RewardVideoAdWrapper> callback) {
        // The Activity check runs only once the config is ready, so a non-Activity context is
        // reported only on this path.
        if (GMMediationAdSdk.configLoadSuccess()) {
            if (!(adRequest.getContext() instanceof Activity)) {
                ConfigLog.log(adRequest.adSource + "加载gromore激励视频失败，context must be Activity");
                if (callback != null) {
                    callback.onFailed(0, "context must be Activity");
                }
                return;
            }
            logTryEvent(adRequest.adType);
            ConfigLog.log(adRequest.adSource + ": " + adRequest.adType + " try, id = " + adRequest.adId);
            GMRewardAd rewardVideoAd = new GMRewardAd((Activity) adRequest.getContext(), adRequest.adId);
            rewardVideoAd.loadAd(new GMAdSlotRewardVideo.Builder().setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build()).setOrientation(1).setBidNotify(true).build(), new RewardLoadListener(adRequest, callback, rewardVideoAd));
        } else {
            ConfigLog.log(adRequest.adSource + ": 加载gromore激励视频，没有配置，先加载配置");
            // Each call with the config still missing registers its own callback object.
            GMMediationAdSdk.registerConfigCallback(new RewardConfigCallback(adRequest, callback));
        }
    }

    /**
     * Same flow as loadRewardAd: wait for config if needed, then require an Activity. fetchAdSync
     * and preloadAd both route interstitial and full-screen types here.
     */
    public static void loadInterstitialFullAd(AdRequest adRequest, AdCallback2<InterstitialAdWrapper> callback) {
        if (GMMediationAdSdk.configLoadSuccess()) {
            if (!(adRequest.getContext() instanceof Activity)) {
                ConfigLog.log(adRequest.adSource + "加载gromore插屏失败，context must be Activity");
                if (callback != null) {
                    callback.onFailed(0, "context must be Activity");
                }
                return;
            }
            logTryEvent(adRequest.adType);
            ConfigLog.log(adRequest.adSource + ": " + adRequest.adType + " try, id = " + adRequest.adId);
            GMInterstitialFullAd interstitialFullAd = new GMInterstitialFullAd((Activity) adRequest.getContext(), adRequest.adId);
            interstitialFullAd.loadAd(new GMAdSlotInterstitialFull.Builder().setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build()).setOrientation(1).setBidNotify(true).build(), new InterstitialLoadListener(adRequest, callback, interstitialFullAd));
        } else {
            ConfigLog.log(adRequest.adSource + ": 加载gromore全屏插屏，没有配置，先加载配置");
            GMMediationAdSdk.registerConfigCallback(new InterstitialConfigCallback(adRequest, callback));
        }
    }

    /**
     * Unlike the splash, reward and interstitial loaders, the native loader accepts any Context,
     * since GMUnifiedNativeAd takes a plain Context.
     */
    public static void loadNativeAd(AdRequest adRequest, AdCallback2<BaseAdLoader> callback) {
        if (GMMediationAdSdk.configLoadSuccess()) {
            logTryEvent(adRequest.adType);
            ConfigLog.log(adRequest.adSource + ": " + adRequest.adType + " try, id = " + adRequest.adId);
            // Height 0 is sent with the request width, and one ad is requested per load.
            GMAdSlotNative gmAdSlotFeed = new GMAdSlotNative.Builder().setAdStyleType(1)
                    .setImageAdSize(adRequest.width, 0)
                    .setAdCount(1).setBidNotify(true).build();
            GMUnifiedNativeAd nativeAd = new GMUnifiedNativeAd(adRequest.getContext(), adRequest.adId);
            nativeAd.loadAd(gmAdSlotFeed, new NativeLoadListener(adRequest, callback));
        } else {
            ConfigLog.log(adRequest.adSource + ": 加载gromore信息流，没有配置，先加载配置");
            GMMediationAdSdk.registerConfigCallback(new FeedConfigLoadListener(adRequest, callback));
        }
    }

    /**
     * Key and data are both Base64 text. DESKeySpec uses the first 8 key bytes and throws if there
     * are fewer. Any failure is rethrown unchecked through sneakyThrow.
     */
    public static String desDecrypt(String data, String key) {
        try {
            Cipher cipher = Cipher.getInstance("DES");
            // The key is turned into a SecretKey through the DES key factory, not used as raw
            // bytes, so the key spec must be valid DES.
            DESKeySpec spec = new DESKeySpec(Base64.decode(key, Base64.DEFAULT));
            cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(spec));
            byte[] decrypted = cipher.doFinal(Base64.decode(data, Base64.DEFAULT));
            // The result is decoded with the platform default charset and trimmed, which removes
            // surrounding whitespace and control characters.
            return new String(decrypted, Charset.defaultCharset()).trim();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Does nothing for a null view or a parent that is not a ViewGroup, so it is safe to call
     * before the view is attached.
     */
    public static void removeFromParent(View view) {
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
        }
    }

    /**
     * Requires a context. It attaches the manager, then sets all three log levels from the single
     * debug flag.
     */
    public static void initPush(Context context, boolean debug) {
        PushManager manager = PushManager.Holder.INSTANCE;
        if (manager == null) {
            throw null;
        }
        if (context == null) {
            throw new IllegalArgumentException("context can't be null");
        }
        // attach runs first because the channel task below uses the manager's context, not the raw
        // argument.
        manager.attach(context);
        ChannelCreator creator = new ChannelCreator();
        Context appContext = manager.context;
        // Channel creation is queued only on API 26 and above, where notification channels exist;
        // on older versions it is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PushExecutor.EXECUTOR.execute(new ChannelCreateTask(creator, appContext));
        }
        // The flags are set after the task is queued, so any logging from the task may run under
        // either setting.
        PushLog.logEnabled = debug;
        PushLog.debugEnabled = debug;
        PushLog.errorEnabled = debug;
    }

    /**
     * The result is truncated, not rounded: 10 dp at density 2.75 gives 27.5, which becomes 27.
     */
    public static int dp2px(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getApplicationContext().getResources().getDisplayMetrics());
    }

    /**
     * Puts a view back to its untransformed state: full alpha, unit scale, and zero translation
     * and rotation on every axis.
     */
    public static void resetView(View view) {
        ViewCompat.setAlpha(view, 1.0F);
        ViewCompat.setScaleY(view, 1.0F);
        ViewCompat.setScaleX(view, 1.0F);
        ViewCompat.setTranslationY(view, 0.0F);
        ViewCompat.setTranslationX(view, 0.0F);
        ViewCompat.setRotation(view, 0.0F);
        ViewCompat.setRotationY(view, 0.0F);
        ViewCompat.setRotationX(view, 0.0F);
        // The pivot is set to the centre from the measured size using integer division, so width
        // 101 gives 50. An unmeasured view gets pivot 0.
        ViewCompat.setPivotY(view, view.getMeasuredHeight() / 2);
        ViewCompat.setPivotX(view, view.getMeasuredWidth() / 2);
        // Clears the interpolator and start delay on the view's animator so the next animation
        // starts with defaults.
        ViewCompat.animate(view).setInterpolator(null).setStartDelay(0L);
    }

    /**
     * Returns its argument so the check can be used inline in an expression.
     */
    public static <T> T checkNotNull(T object) {
        if (object == null) {
            throw null;
        }
        return object;
    }

    /**
     * For example, MEDIUM date and SHORT time give the pattern "MMM d, yyyy h:mm a". The format is
     * always US-locale. An unknown style for either part throws IllegalArgumentException.
     */
    public static DateFormat getUsDateTimeFormat(int dateStyle, int timeStyle) {
        StringBuilder builder = new StringBuilder();
        String datePattern;
        switch (dateStyle) {
            case DateFormat.FULL:
                datePattern = "EEEE, MMMM d, yyyy";
                break;
            case DateFormat.LONG:
                datePattern = "MMMM d, yyyy";
                break;
            case DateFormat.MEDIUM:
                datePattern = "MMM d, yyyy";
                break;
            case DateFormat.SHORT:
                datePattern = "M/d/yy";
                break;
            default:
                throw new IllegalArgumentException("Unknown DateFormat style: " + dateStyle);
        }
        // The date and time patterns are joined by one space.
        builder.append(datePattern).append(" ");
        String timePattern;
        switch (timeStyle) {
            case DateFormat.FULL:
            case DateFormat.LONG:
                timePattern = "h:mm:ss a z";
                break;
            case DateFormat.MEDIUM:
                timePattern = "h:mm:ss a";
                break;
            case DateFormat.SHORT:
                timePattern = "h:mm a";
                break;
            default:
                throw new IllegalArgumentException("Unknown DateFormat style: " + timeStyle);
        }
        // FULL and LONG time share a pattern that includes the zone; MEDIUM drops the zone and
        // SHORT also drops seconds.
        String pattern = builder.append(timePattern).toString();
        return new SimpleDateFormat(pattern, Locale.US);
    }

    /**
     * Family 1 gives a cut corner; 0 and every other value give a rounded one.
     */
    @NonNull
    public static CornerStyle createCornerStyle(int family) {
        if (family != 0) {
            if (family != 1) {
                return new RoundedCornerStyle();
            }
            return new CutCornerStyle();
        }
        return new RoundedCornerStyle();
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * An empty document returns JsonNull. A truncated document, malformed text or a bad number
     * throws JsonSyntaxException. Other read failures throw JsonIOException.
     */
    public static JsonElement parseJson(JsonReader reader) throws JsonParseException {
        // an EOF before the first token means an empty document
        boolean isEmpty = true;
        try {
            // peek pulls the first token. If it succeeds, the input is not empty, so a later EOF
            // means the document was cut off.
            reader.peek();
            isEmpty = false;
            return TypeAdapters.JSON_ELEMENT.read(reader);
        } catch (EOFException e) {
            // An EOF after the first token is a syntax error, not an empty document.
            if (!isEmpty) {
                throw new JsonSyntaxException(e);
            }
            return JsonNull.INSTANCE;
        } catch (MalformedJsonException e) {
            throw new JsonSyntaxException(e);
        } catch (IOException e) {
            throw new JsonIOException(e);
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
    }

    /**
     * Acts only on a MaterialShapeDrawable background; any other background is left alone.
     */
    public static void setElevation(@NonNull View view, float elevation) {
        Drawable background = view.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            MaterialShapeDrawable drawable = (MaterialShapeDrawable) background;
            MaterialShapeDrawable.b state = drawable.a;
            // The state field is written and n() is called only when the value differs, so
            // repeated calls with the same elevation do nothing.
            if (state.o != elevation) {
                state.o = elevation;
                drawable.n();
            }
        }
    }

    /**
     * Acts only when the drawable's overlay exists and has elevationEnabled set. The parent's
     * absolute elevation is stored, and n() is called only when it changes.
     */
    public static void setParentAbsoluteElevation(@NonNull View view, @NonNull MaterialShapeDrawable drawable) {
        ElevationColorOverlay overlay = drawable.a.b;
        // A null overlay or a disabled flag skips the parent-elevation lookup entirely.
        if (overlay != null && overlay.elevationEnabled) {
            float parentElevation = ViewElevationUtils.getParentAbsoluteElevation(view);
            MaterialShapeDrawable.b state = drawable.a;
            if (state.n != parentElevation) {
                state.n = parentElevation;
                drawable.n();
            }
        }
    }

    /**
     * Returns 0 on any failure, including a missing package, so callers compare against a minimum
     * instead of checking for errors.
     */
    public static int getVersionCode(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Exception e) {
            PushLog.debug("getVersionCode--Exception:" + e.getMessage());
            return 0;
        }
    }

    /**
     * Returns -1 for null, empty or non-numeric text. For example, "42" gives 42 and "4x" gives
     * -1, and a real "-1" cannot be told apart from a failure.
     */
    public static int parseInt(String value) {
        if (!TextUtils.isEmpty(value)) {
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                PushLog.error("parseInt--NumberFormatException" + e.getMessage());
            }
        }
        return -1;
    }

    /**
     * Each int is cast to char, keeping only its low 16 bits. For example, {65, 66} gives "AB".
     */
    public static String fromCharCodes(int[] codes) {
        StringBuilder builder = new StringBuilder();
        for (int code : codes) {
            builder.append((char) code);
        }
        return builder.toString();
    }

    /**
     * Unlike getVersionCode, a failure here returns null, not a default string.
     */
    public static String getVersionName(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (Exception e) {
            PushLog.debug("getVersionName--Exception:" + e.getMessage());
            return null;
        }
    }

    /**
     * Input is "<cipher text>%IV1%<iv>". Any failure, including a missing IV part or a key that is
     * not 16, 24 or 32 bytes, is rethrown unchecked.
     */
    public static String aesDecrypt(String key, String data) {
        try {
            // data is "<cipher text>%IV1%<iv>"
            String[] parts = data.split("%IV1%");
            // Both parts and the key go through ByteCodec.decode before use.
            byte[] cipherText = ByteCodec.decode(parts[0]);
            byte[] iv = ByteCodec.decode(parts[1]);
            SecretKeySpec spec = new SecretKeySpec(ByteCodec.decode(key), "AES");
            // CTR mode with no padding gives plaintext exactly as long as the cipher text.
            Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, spec, new IvParameterSpec(iv));
            byte[] decrypted = cipher.doFinal(cipherText);
            // Bytes are decoded with the platform default charset and, unlike desDecrypt, not
            // trimmed.
            return new String(decrypted);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Only NameNotFoundException is caught and turned into false; any other exception reaches the
     * caller.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is logged at error level even though it is an expected result.
            PushLog.error("isExistPackage NameNotFoundException:" + e.getMessage());
            return false;
        }
    }

    /**
     * The generic cast lets a checked Throwable escape without being declared. Callers write
     * "throw sneakyThrow(t)" because it never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holds the single AdManager instance, created when Holder is first used; that instance
     * carries only the handler field.
     */
    public static class Holder {
        public static final AdManager INSTANCE = new AdManager();
    }
}
