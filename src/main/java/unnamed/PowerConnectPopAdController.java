/*
 * Drives the power-connected pop ad. It registers with BatteryChangedReceiver for
 * ACTION_POWER_CONNECTED, prepares triggers on each broadcast, and later shows either the banner
 * pop activity or a post broadcast. Behaviour splits on the app config's new pop strategy flag.
 * Under it, a broadcast only checks the remaining times, and resume and pause reach the base
 * class. Under the old strategy, four conditions gate the trigger, and a foreground app skips the
 * ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.talrobex.function.mm.ui.BaseGeneralPopAdActivity;
import com.talrobex.function.mm.ui.BaseGeneralPostActivity;
import com.talrobex.receiver.BatteryChangedReceiver;

import org.json.JSONObject;

/**
 * 充电弹窗
 */
public class PowerConnectPopAdController extends GeneralAdConfig implements BatteryChangedReceiver.Listener {

    public GeneralAdCondition generalAd;

    public IntervalCondition interval;

    public BannerCondition banner;

    public PowerConnectedTipCondition powerConnectedTip;

    /**
     * interval reads intervalTime, so it is built after super(configJson) has run.
     */
    public PowerConnectPopAdController(@Nullable JSONObject configJson) {
        super(configJson);

        banner = new BannerCondition(true);
        generalAd = new GeneralAdCondition(true, "general_banner_ad", "general_post_ad");
        powerConnectedTip = new PowerConnectedTipCondition(true);
        interval = new IntervalCondition(intervalTime);
    }

    @Override
    public void onReceived(Context context, Intent intent) {
        // New strategy: only the remaining show count is checked before scheduling.
        if (AppConfigHolder.holder.get().getConfig().isNewPopStrategy()) {
            if (getLeftTimes() <= 0) {
                return;
            }
            // 不用做其他校验，直接走下部分现有逻辑
        } else {
            // APP是否在前台
            if (AppUtils.isAppInForeground()) {
                // Old strategy with the app in the foreground: the trigger conditions are cleared,
                // so the next background broadcast adds them again.
                popTriggers.clear();
            } else {
                if (getLeftTimes() <= 0) {
                    return;
                }
                // Added only when empty, so repeated broadcasts do not append duplicate
                // conditions.
                if (popTriggers.isEmpty()) {
                    popTriggers.add(banner);
                    popTriggers.add(generalAd);
                    popTriggers.add(interval);
                    popTriggers.add(powerConnectedTip);
                }
            }
        }
        scheduleTrigger();
    }

    @Override
    public String[] getActions() {
        return new String[]{Intent.ACTION_POWER_CONNECTED};
    }

    @Override
    public void registerReceiver() {
        BatteryChangedReceiver.getInstance().addListener(this);
    }

    @Override
    public void unregisterReceiver() {
        BatteryChangedReceiver.getInstance().removeListener(this);
    }

    @Override
    public void onResume() {
        // Under the old strategy resume and pause return here and never reach the base class.
        if (!AppConfigHolder.holder.get().getConfig().isNewPopStrategy()) {
            return;
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (!AppConfigHolder.holder.get().getConfig().isNewPopStrategy()) {
            return;
        }
        super.onPause();
    }

    @Override
    public void showAd() {
        boolean newStrategy = AppConfigHolder.holder.get().getConfig().isNewPopStrategy();
        boolean appInUse = false;
        final String adKey = getAdKey();
        if (!newStrategy) {
            // APP 是否在前台
            // 是否是我们自己的activity
            Activity currActivity = AppUtils.getCurrentActivity();
            // In use means foreground with a screen other than the two pop ad activities; then the
            // skip is recorded and reported, and nothing is shown.
            appInUse = AppUtils.isAppInForeground() && !(currActivity instanceof BaseGeneralPopAdActivity) && !(currActivity instanceof BaseGeneralPostActivity);
            if (appInUse) {
                AdUtils.post(new PopSkipRecordTask(this, adKey));
                ThreadHelper.executor.execute(new PopSkipReportTask(this));
                return;
            }
        }

        if (getLeftTimes() <= 0) {
            return;
        }
        int popType = BaseGeneralPopAdActivity.getPopType(adKey);
        boolean preload = AppConfigHolder.holder.get().getConfig().isPreloadEnabled();
        // && binds tighter than ||, so any pop ad, a pop banner ad with banners enabled, or a post
        // ad with preload on is enough. If none holds, the post path below still gets its chance.
        if (needShowBanner) {
            if (GeneralAdManager.popAd != null
                    || AdSwitchConfig.getInstance().popBannerEnabled && GeneralAdManager.popBannerAd != null
                    || GeneralAdManager.postAd != null && preload) {
                SystemStateUtils.logAdEvent(adKey, "tankuang_try_show");
                BaseGeneralPopAdActivity.start(adKey, popType);
                return;
            }
        }
        // Reached only when no banner activity was started above.
        if (needShowPost) {
            if (GeneralAdManager.postAd != null) {
                broadcastTrigger(popType);
            }
        }
    }

    @Override
    public String getAdKey() {
        return "power_connected_key";
    }
}
