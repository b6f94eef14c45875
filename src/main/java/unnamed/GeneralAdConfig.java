package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.talrobex.function.mm.ui.BaseGeneralPopAdActivity;
import com.talrobex.function.mm.ui.BaseGeneralPostActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Base of the pop-ad triggers: the trigger's config, the conditions checked before a pop, the show
 * and the daily count of shows per trigger key.
 */
public abstract class GeneralAdConfig {
    public static final String KEY_LAST_POP_TIME = "sp_key_last_pop_time";

    public boolean needShowBanner;
    public boolean needShowPost;
    /** Seconds that must pass between two pops. */
    public long intervalTime;
    public final List<Condition<?>> popTriggers = new ArrayList<>();

    /**
     * With no json every field keeps its default: no banner, no post, interval 0.
     */
    public GeneralAdConfig(@Nullable JSONObject json) {
        if (json == null) {
            return;
        }
        needShowBanner = json.optBoolean("show_banner");
        needShowPost = json.optBoolean("show_post");
        intervalTime = json.optLong("interval_time");
    }

    public abstract String getAdKey();

    public void registerReceiver() {
    }

    public void unregisterReceiver() {
    }

    /** The trigger listens while resumed. */
    public void onResume() {
        registerReceiver();
    }

    public void onPause() {
        unregisterReceiver();
    }

    /** Shows when every condition in popTriggers is met; the first that fails is logged. */
    public void scheduleTrigger() {
        // Conditions run in list order and stop at the first failure, so later ones are not
        // evaluated.
        for (Condition<?> condition : popTriggers) {
            if (!condition.isConditionMet()) {
                SystemStateUtils.logAdCheckFail(getAdKey(), condition.getConditionName(), true, false);
                return;
            }
        }
        showAd();
    }

    /** Opens the pop page when a pop ad is loaded, else sends the post trigger when a post ad is. */
    public void showAd() {
        String adKey = getAdKey();
        // Zero or a negative count left stops both the pop page and the post trigger.
        if (getLeftTimes() <= 0) {
            return;
        }
        int popType = BaseGeneralPopAdActivity.getPopType(adKey);
        // The pop page opens for a loaded pop ad, or for a loaded banner ad only while pop banners
        // are enabled.
        if (needShowBanner && (GeneralAdManager.popAd != null
                || AdSwitchConfig.getInstance().popBannerEnabled && GeneralAdManager.popBannerAd != null)) {
            SystemStateUtils.logAdEvent(adKey, "tankuang_try_show");
            BaseGeneralPopAdActivity.start(adKey, popType);
        } else if (needShowPost && GeneralAdManager.postAd != null) {
            broadcastTrigger(popType);
        }
    }

    /**
     * Shows the loaded ad on the page that a trigger opened: on the pop page the pop ad, else the
     * banner ad where pop banners are on, else the post ad; on the post page the post ad.
     */
    public static void showLoadedAd(Activity page) {
        // The post ad is the fallback on both pages; when it is null too, nothing is shown.
        AdAd ad = GeneralAdManager.postAd;
        if (page instanceof BaseGeneralPopAdActivity) {
            if (GeneralAdManager.popAd != null) {
                ad = GeneralAdManager.popAd;
            } else if (AdSwitchConfig.getInstance().popBannerEnabled && GeneralAdManager.popBannerAd != null) {
                ad = GeneralAdManager.popBannerAd;
            }
        }
        if (ad != null) {
            ad.showAd(page);
        }
    }

    /** Sends the post trigger, which opens the post page, and counts it as a show. */
    public void broadcastTrigger(int popType) {
        Context context = AppContextHolder.context;
        Intent intent = new Intent(BaseGeneralPostActivity.ACTION_POST_TRIGGER);
        // Limited to this app's package, so only its own receivers get the trigger.
        intent.setPackage(context.getPackageName());
        intent.putExtra("extra_trigger_type", getAdKey());
        intent.putExtra(BaseGeneralPopAdActivity.EXTRA_POP_TYPE, popType);
        context.sendBroadcast(intent);
        recordShow(getAdKey());
    }

    /** The shows left today for this trigger key under the config's daily limit per key. */
    public int getLeftTimes() {
        // Example: limit 3 with 1 show today leaves 2; a count above the limit gives a negative
        // value.
        return AdManager2.getInstance().cleanConfig.allMaxPopTimes - getShowTimesToday(getAdKey());
    }

    public static int getShowTimesToday(String adKey) {
        return PreferenceHelper.getInstance().getInt(showTimesKey(adKey), 0);
    }

    /** Counts a show of the trigger key today and keeps its time for the interval condition. */
    public static void recordShow(String adKey) {
        SharedPreferences preferences = PreferenceHelper.getInstance();
        // The last pop time is one key shared by all triggers, so IntervalCondition spaces out
        // pops across them.
        preferences.edit()
                .putInt(showTimesKey(adKey), getShowTimesToday(adKey) + 1)
                .putLong(KEY_LAST_POP_TIME, System.currentTimeMillis())
                .apply();
    }

    private static String showTimesKey(String adKey) {
        // The date part makes the count restart each local day; keys of earlier days stay in the
        // preferences.
        return "pop_times_" + adKey + "_" + new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }
}
