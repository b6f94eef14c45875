/*
 * Static helpers for battery and power state, ad-trigger bookkeeping, XML animation loading,
 * digest formatting and choosing between a stored file and a bundled asset. Battery and power
 * readers pick a path by process. In the ":work" process they read the sticky battery broadcast or
 * the local PowerStateManager. In other processes they query named binder services through
 * ServiceManagerHolder and fall back to null or 0 when a service is missing or fails. Trigger
 * codes are turned into ad statistics keys both for plain events and for failed checks. The static
 * splash view reference and the lazily built power helper are shared across callers.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.BatteryManager;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import androidx.core.view.ViewCompat;

import com.talrobex.function.mm.ui.BaseGeneralPopAdActivity;
import com.talrobex.function.mm.ui.BaseGeneralPostActivity;
import com.talrobex.function.splash.SplashPrivacy.SplashPrivacyDialogImpl;
import com.talrobex.newbattery.pctrl.batterystate.BatteryInfo;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SystemStateUtils {
    /**
     * Holds the privacy view currently on screen. closeSplashPrivacyView casts it to
     * SplashPrivacyDialogImpl, detaches its content view and resets this field to null, so a
     * second close does nothing.
     */
    @SuppressLint("StaticFieldLeak")
    public static SplashPrivacyView splashDialog;
    public static Boolean cachedFlag;

    /**
     * Puts a view back to its untransformed state, so a new animation does not start from offsets,
     * scales or rotations left by an earlier one.
     */
    public static void resetViewState(View view) {
        ViewCompat.setAlpha(view, 1.0f);
        ViewCompat.setScaleY(view, 1.0f);
        ViewCompat.setScaleX(view, 1.0f);
        ViewCompat.setTranslationY(view, 0.0f);
        ViewCompat.setTranslationX(view, 0.0f);
        ViewCompat.setRotation(view, 0.0f);
        ViewCompat.setRotationY(view, 0.0f);
        ViewCompat.setRotationX(view, 0.0f);
        // The pivot is the centre computed with integer division, so a measured height of 101
        // gives a pivot of 50; before the first measure pass both sizes are 0 and the pivot lands
        // at the corner.
        ViewCompat.setPivotY(view, view.getMeasuredHeight() / 2);
        ViewCompat.setPivotX(view, view.getMeasuredWidth() / 2);
        // Also clears the ViewPropertyAnimator's interpolator and start delay, so later animate()
        // calls on this view inherit neither setting.
        ViewCompat.animate(view).setInterpolator(null).setStartDelay(0L);
    }

    /**
     * In the ":work" process the battery is read directly. Elsewhere the "_battery_state" service
     * is queried. Returns null when there is no service manager, binder or interface, or when the
     * remote call fails.
     */
    public static BatteryInfo getBatteryInfo() {
        // This is the same ":work" process test as isInWorkProcess; only that process reads the
        // battery locally.
        if (ProcessNameProvider.getProcessName().startsWith(AppContextHolder.appInfo.processName + ":work")) {
            return readBatteryInfo();
        }
        ServiceManager serviceManager = ServiceManagerHolder.serviceManager;
        if (serviceManager == null) {
            return null;
        }
        try {
            // The binder is looked up by name on every call, and a RemoteException from the lookup
            // or from the remote call lands in the catch and yields null.
            IBinder binder = serviceManager.getService("_battery_state");
            if (binder != null) {
                BatteryStateService batteryState = BatteryStateService.Stub.asInterface(binder);
                if (batteryState != null) {
                    return batteryState.getBatteryInfo();
                }
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds a BatteryInfo from the current battery broadcast and translates the platform
     * constants into the app's own codes, with 125 for any value not listed.
     */
    public static BatteryInfo readBatteryInfo() {
        // Passing a null receiver registers nothing; the call just returns the last sticky
        // BATTERY_CHANGED intent.
        Intent intent = AppContextHolder.context.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        BatteryInfo info = new BatteryInfo();
        int plugged = intent.getIntExtra("plugged", 0);
        boolean isPlugged = false;

        if (plugged != 0) {
            isPlugged = true;
        }
        info.isPlugged = isPlugged;
        // When nothing is plugged in (plugged is 0), plugType keeps the default value of a new
        // BatteryInfo. Otherwise AC maps to 0, USB to 1, wireless to 2 and any other source to
        // 125.
        if (plugged > 0) {
            if (plugged == BatteryManager.BATTERY_PLUGGED_AC) {
                info.plugType = 0;
            } else if (plugged == BatteryManager.BATTERY_PLUGGED_USB) {
                info.plugType = 1;
            } else if (plugged != BatteryManager.BATTERY_PLUGGED_WIRELESS) {
                info.plugType = 125;
            } else {
                info.plugType = 2;
            }
        }
        info.technology = intent.getStringExtra("technology");
        info.level = intent.getIntExtra("level", 0);
        // The scale defaults to 100 when the extra is absent, so level is then read as a
        // percentage.
        info.scale = intent.getIntExtra("scale", 100);
        // The extra is in tenths of a degree Celsius, so a raw 352 becomes 35.2.
        info.temperature = ((float) intent.getIntExtra("temperature", 0)) / 10.0f;

        // Good maps to 0, overheat to 1, dead to 2, over voltage to 3 and unspecified failure to
        // 4; every other health value, including cold or unknown, maps to 125.
        int health = intent.getIntExtra("health", 0);
        if (health == BatteryManager.BATTERY_HEALTH_GOOD) {
            info.health = 0;
        } else if (health == BatteryManager.BATTERY_HEALTH_OVERHEAT) {
            info.health = 1;
        } else if (health == BatteryManager.BATTERY_HEALTH_DEAD) {
            info.health = 2;
        } else if (health == BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE) {
            info.health = 3;
        } else if (health != BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE) {
            info.health = 125;
        } else {
            info.health = 4;
        }
        // Charging maps to 0, discharging to 1, not charging to 2 and full to 3; any other status,
        // such as unknown, maps to 125.
        int status = intent.getIntExtra("status", 0);
        if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
            info.status = 0;
        } else if (status == BatteryManager.BATTERY_STATUS_DISCHARGING) {
            info.status = 1;
        } else if (status == BatteryManager.BATTERY_STATUS_NOT_CHARGING) {
            info.status = 2;
        } else if (status != BatteryManager.BATTERY_STATUS_FULL) {
            info.status = 125;
        } else {
            info.status = 3;
        }
        info.voltage = intent.getIntExtra("voltage", 0);
        return info;
    }

    /**
     * In the ":work" process the total comes from the local PowerStateManager. Elsewhere it comes
     * from the "_power_state" service, and 0 is returned when there is no service manager, binder
     * or interface, or when the call fails.
     */
    public static long getPowerTotal() {
        if (!isInWorkProcess()) {
            ServiceManager serviceManager = ServiceManagerHolder.serviceManager;
            if (serviceManager == null) {
                return 0L;
            }
            try {
                IBinder binder = serviceManager.getService("_power_state");
                if (binder != null) {
                    PowerStateService powerState = PowerStateService.Stub.asInterface(binder);
                    if (powerState != null) {
                        return powerState.getPowerTotal();
                    }
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            return 0L;
        }
        PowerStateInfo info = PowerStateManager.getInstance().getPowerStateInfo();
        // The total is the sum of the base and extra values held in the local PowerStateInfo.
        return info.baseValue + info.extraValue;
    }

    /**
     * Returns null when there is no service manager or no "_intelligentloader" binder. A
     * RemoteException during the lookup is swallowed without logging and also gives null.
     */
    public static IntelligentLoaderService getIntelligentLoader() {
        ServiceManager serviceManager = ServiceManagerHolder.serviceManager;
        IntelligentLoaderService loaderService = null;

        if (serviceManager != null) {
            try {
                IBinder serviceBinder = serviceManager.getService("_intelligentloader");
                if (serviceBinder != null) {
                    loaderService = IntelligentLoaderService.Stub.asInterface(serviceBinder);
                }
            } catch (RemoteException e) {
            }
        }
        return loaderService;
    }

    /**
     * Same process split as getPowerTotal. Inside ":work" it reads the manager's powerValue field
     * directly; outside it asks "_power_state" and returns 0 when that is unavailable.
     */
    public static long getPowerValue() {
        if (!isInWorkProcess()) {
            ServiceManager serviceManager = ServiceManagerHolder.serviceManager;
            if (serviceManager == null) {
                return 0L;
            }
            try {
                IBinder binder = serviceManager.getService("_power_state");
                if (binder != null) {
                    PowerStateService powerState = PowerStateService.Stub.asInterface(binder);
                    if (powerState != null) {
                        return powerState.getPowerValue();
                    }
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            return 0L;
        }
        return PowerStateManager.getInstance().powerValue;
    }

    /**
     * Removes the splash privacy view from its container. The content view is hidden before
     * removal, and the static reference is cleared afterwards so the view is not held any longer.
     */
    public static void closeSplashPrivacyView() {
        SplashPrivacyView myDialog = splashDialog;
        if (myDialog != null) {
            SplashPrivacyDialogImpl dialogImpl = (SplashPrivacyDialogImpl) myDialog;

            dialogImpl.contentView.setVisibility(View.GONE);
            dialogImpl.owner.options.container.removeView(dialogImpl.contentView);
            splashDialog = null;
        }
    }

    /**
     * Returns false when no application context is set yet, or when no battery broadcast is
     * available. Otherwise it returns true for any non-zero "plugged" value, whether AC, USB or
     * wireless.
     */
    public static boolean isCharging() {
        Context application = AppContextHolder.context;

        if (application == null) {
            return false;
        }
        Intent intent = application.registerReceiver(null, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        return intent != null && intent.getIntExtra("plugged", 0) != 0;
    }

    /**
     * Only the two general ad activity types count; a null current activity counts as not on an ad
     * page.
     */
    public static boolean isInGeneralAdPage() {
        Activity currentActivity = AppUtils.getCurrentActivity();
        if (currentActivity == null) {
            return false;
        }
        return (currentActivity instanceof BaseGeneralPopAdActivity) || (currentActivity instanceof BaseGeneralPostActivity);
    }

    /**
     * Due once more than 600000 ms (ten minutes) have passed since the stored time. A key never
     * written reads as 0, so the first check is always due.
     */
    public static boolean isCleanProcessDue() {
        long lastCleanProcess = PreferenceHelper.getInstance().getLong("sp_key_last_cleanprocess_time", 0L);
        return System.currentTimeMillis() - lastCleanProcess > 600000;
    }

    /**
     * Same ten-minute rule as isCleanProcessDue, but kept under its own preference key, so the two
     * timers run independently.
     */
    public static boolean isOptimizeDue() {
        long lastOptimize = PreferenceHelper.getInstance().getLong("sp_key_last_optimzie_time", 0L);
        return System.currentTimeMillis() - lastOptimize > 600000;
    }

    /**
     * Matches the main process name followed by ":work", and also any longer name that starts with
     * it.
     */
    public static boolean isInWorkProcess() {
        return ProcessNameProvider.getProcessName().startsWith(AppContextHolder.appInfo.processName + ":work");
    }

    public static boolean isTriggerActivity() {
        return hasTriggerType(AppUtils.getCurrentActivity());
    }

    /**
     * Loads an animation resource by parsing its XML directly. Parse and IO errors are rethrown as
     * Resources.NotFoundException with the cause attached, and the parser is closed on every path.
     */
    public static Animation loadAnimation(Context context, int resId) throws Resources.NotFoundException {
        XmlResourceParser xmlResourceParser = null;
        try {
            xmlResourceParser = context.getResources().getAnimation(resId);
            return parseAnimation(context, xmlResourceParser, null, Xml.asAttributeSet(xmlResourceParser));
        } catch (XmlPullParserException e) {
            // The message carries the id in hex, so a resId of 255 reads "#0xff".
            Resources.NotFoundException notFoundException = new Resources.NotFoundException("Can't load animation resource ID #0x" + Integer.toHexString(resId));
            notFoundException.initCause(e);
            throw notFoundException;
        } catch (IOException e) {
            Resources.NotFoundException notFoundException = new Resources.NotFoundException("Can't load animation resource ID #0x" + Integer.toHexString(resId));
            notFoundException.initCause(e);
            throw notFoundException;
        } finally {
            if (xmlResourceParser != null) {
                xmlResourceParser.close();
            }
        }
    }

    /**
     * An activity counts as a trigger activity when its launching intent carries a non-empty
     * "extra_trigger_type" extra. A null activity does not count.
     */
    public static boolean hasTriggerType(Activity activity) {
        if (activity == null) {
            return false;
        }
        return !TextUtils.isEmpty(activity.getIntent().getStringExtra("extra_trigger_type"));
    }

    /**
     * Logs a failed ad check to the local "general_ad" log with a prefix chosen by showPopup, then
     * records a statistics event under the ad key of the trigger.
     */
    public static void logAdCheckFail(String triggerCode, String adCode, boolean showPopup, boolean showPostPage) {
        byte type;
        Logger.log("general_ad", new StringBuilder().append(showPopup ? "弹出条件检查 不通过 " : "展示条件检查 不通过 ").append(triggerCode).append(": ").append(adCode).toString());

        String event;
        // The event name uses the post prefix when showPostPage is set, and ignores showPopup in
        // that case. Otherwise it uses the pop or show prefix, so adCode "x" with showPopup set
        // gives "adpop_fail_x".
        if (showPostPage) {
            event = String.format("post_adshow_fail_%s", adCode);
        } else {
            event = String.format(showPopup ? "adpop_fail_%s" : "adshow_fail_%s", adCode);
        }
        // The trigger code is first turned into a small number, and the second switch picks the
        // statistics key from that number. An unknown code gets -1 and records no event.
        switch (triggerCode) {
            case "charge_pop_key":
                type = 8;
                break;
            case "exit_main_page_key":
                type = 7;
                break;
            case "high_temperature_key":
                type = 15;
                break;
            case "home_key":
                type = 0;
                break;
            case "install_key":
                type = 5;
                break;
            case "invoke_web_key":
                type = 14;
                break;
            case "lds_lock_screen_key":
                type = 11;
                break;
            case "lock_screen_key":
                type = 10;
                break;
            case "low_power_key":
                type = 3;
                break;
            case "post_trigger_key":
                type = 18;
                break;
            case "power_connected_key":
                type = 9;
                break;
            case "power_disconnected_key":
                type = 16;
                break;
            case "power_finished_key":
                type = 17;
                break;
            case "timing_key":
                type = 2;
                break;
            case "unlock_key":
                type = 6;
                break;
            case "uninstall_key":
                type = 4;
                break;
            case "watch_app_enter_key":
                type = 12;
                break;
            case "watch_app_leave_key":
                type = 13;
                break;
            case "wifi_key":
                type = 1;
                break;
            default:
                type = -1;
                break;
        }
        switch (type) {
            case 0:
                AdStatistics.getInstance().logEvent("home_ad", event);
                return;
            case 1:
                AdStatistics.getInstance().logEvent("wifi_ad", event);
                return;
            case 2:
                AdStatistics.getInstance().logEvent("timing_ad", event);
                return;
            case 3:
                AdStatistics.getInstance().logEvent("low_battery_ad", event);
                return;
            case 4:
                AdStatistics.getInstance().logEvent("uninstall_ad", event);
                return;
            case 5:
                AdStatistics.getInstance().logEvent("inst_ad", event);
                return;
            case 6:
                AdStatistics.getInstance().logEvent("unlock_ad", event);
                return;
            // The exit-main-page trigger is logged locally but records no statistics event.
            case 7:
                return;
            case 8:
            case 9:
                AdStatistics.getInstance().logEvent("charge_ad", event);
                return;
            case 10:
            case 11:
                AdStatistics.getInstance().logEvent("lockscreen_ad", event);
                return;
            case 12:
                AdStatistics.getInstance().logEvent("app_start_ad", event);
                return;
            case 13:
                AdStatistics.getInstance().logEvent("app_back_ad", event);
                return;
            case 14:
                AdStatistics.getInstance().logEvent("h5_ad", event);
                return;
            case 15:
                AdStatistics.getInstance().logEvent("hightemperature_ad", event);
                return;
            case 16:
                AdStatistics.getInstance().logEvent("poweroff_ad", event);
                return;
            case 17:
                AdStatistics.getInstance().logEvent("fullcharge_ad", event);
                return;
            // This branch takes post_trigger_key (type 18) and unknown codes, so neither records
            // an event here, although mapTriggerToAdKey does return a key for post_trigger_key.
            default:
                return;
        }
    }

    /**
     * Lazily creates one PowerManagerSingleton from the application context, so a short-lived
     * Activity context is not kept. getPowerHelperCompat returns the same shared instance.
     */
    public static PowerHelper getPowerHelper(Context context) {
        if (PowerManagerSingleton.instance == null) {
            PowerManagerSingleton.instance = new PowerManagerSingleton(context.getApplicationContext());
        }
        return PowerManagerSingleton.instance;
    }

    public static PowerHelperCompat getPowerHelperCompat(final Context context) {
        if (PowerManagerSingleton.instance == null) {
            PowerManagerSingleton.instance = new PowerManagerSingleton(context.getApplicationContext());
        }
        return PowerManagerSingleton.instance;
    }

    /**
     * Reads sibling elements until the end tag at the parser's starting depth, or until the end of
     * the document. Each element becomes an Animation, and it is added to animationSet when one is
     * given. The method returns the last animation built at this level, or null when there were
     * none.
     */
    public static Animation parseAnimation(Context context, XmlPullParser xmlPullParser, AnimationSet animationSet, AttributeSet attributeSet) throws IOException, XmlPullParserException {
        Animation animation;
        int eventType;
        int depth = xmlPullParser.getDepth();
        Animation lastAnimation = null;
        while (true) {
            eventType = xmlPullParser.next();
            // End tags deeper than the starting depth belong to children and do not stop the loop.
            if ((eventType != XmlPullParser.END_TAG || xmlPullParser.getDepth() > depth) && eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    String name = xmlPullParser.getName();
                    if (name.equals("set")) {
                        animation = new AnimationSet(context, attributeSet);
                        // A nested "set" recurses with the new set as parent; the recursion
                        // consumes the children up to the set's own end tag.
                        parseAnimation(context, xmlPullParser, (AnimationSet) animation, attributeSet);
                    } else if (name.equals("alpha")) {
                        animation = new AlphaAnimation(context, attributeSet);
                    } else if (name.equals("scale")) {
                        animation = new ScaleAnimation(context, attributeSet);
                    } else if (name.equals("rotate")) {
                        animation = new RotateAnimation(context, attributeSet);
                    } else if (name.equals("translate")) {
                        animation = new TranslateAnimation(context, attributeSet);
                    } else {
                        try {
                            // Any other tag name is taken as a fully qualified Animation class
                            // name that has a (Context, AttributeSet) constructor. Any reflection
                            // failure becomes a RuntimeException that names the tag.
                            animation = (Animation) Class.forName(name).getConstructor(Context.class, AttributeSet.class).newInstance(context, attributeSet);
                        } catch (Exception e) {
                            throw new RuntimeException(StringUtils.newBuilder("Unknown animation name: ").append(xmlPullParser.getName()).append(" error:").append(e.getMessage()).toString());
                        }
                    }
                    // The shared attributeSet reads from the parser's current tag, so each
                    // animation is built with the attributes of its own element.
                    if (animationSet != null) {
                        animationSet.addAnimation(animation);
                    }
                    lastAnimation = animation;
                }
            } else {
                break;
            }
        }
        return lastAnimation;
    }

    /**
     * Hashes data with the named MessageDigest algorithm. It returns uppercase hex pairs joined by
     * colons and no trailing colon, so a two-byte digest prints as "1F:A0".
     */
    public static String digestHex(String algorithm, byte[] data) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            messageDigest.update(data);
            byte[] digest = messageDigest.digest();
            StringBuffer stringBuffer = new StringBuffer();
            int length = digest.length;
            for (int i = 0; i < length; i++) {
                byte b = digest[i];
                // The high nibble is masked and shifted and the low nibble is masked, so byte 0x3C
                // yields '3' then 'C'. Masking also keeps negative bytes from indexing out of
                // range.
                stringBuffer.append("0123456789ABCDEF".charAt((b & 240) >> 4));
                stringBuffer.append("0123456789ABCDEF".charAt(b & 15));
                if (i < length - 1) {
                    stringBuffer.append(":");
                }
            }
            return stringBuffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Maps a trigger code to its ad statistics key. Empty or null input returns "".
     */
    public static String mapTriggerToAdKey(String triggerCode) {
        if (TextUtils.isEmpty(triggerCode)) {
            return "";
        }
        switch (triggerCode) {
            case "home_key":
                return "home_ad";
            case "wifi_key":
                return "wifi_ad";
            case "timing_key":
                return "timing_ad";
            case "low_power_key":
                return "low_battery_ad";
            case "uninstall_key":
                return "uninstall_ad";
            case "install_key":
                return "inst_ad";
            case "unlock_key":
                return "unlock_ad";
            case "lock_screen_key":
            case "lds_lock_screen_key":
                return "lockscreen_ad";
            // Unlike most codes, post_trigger_key maps to itself rather than to an "_ad" key.
            case "post_trigger_key":
                return "post_trigger_key";
            case "charge_pop_key":
            case "power_connected_key":
                return "charge_ad";
            case "power_disconnected_key":
                return "poweroff_ad";
            case "power_finished_key":
                return "fullcharge_ad";
            case "watch_app_enter_key":
                return "app_start_ad";
            case "watch_app_leave_key":
                return "app_back_ad";
            case "invoke_web_key":
                return "h5_ad";
            case "high_temperature_key":
                return "hightemperature_ad";
            // The exit-main-page code and any unknown code give "", matching logAdCheckFail, which
            // records nothing for them.
            case "exit_main_page_key":
            default:
                return "";
        }
    }

    /**
     * Same process split as getPowerValue. It reads powerRemaining locally inside ":work", asks
     * "_power_state" elsewhere, and returns 0 when the service is unavailable.
     */
    public static long getPowerRemaining() {
        if (!isInWorkProcess()) {
            ServiceManager serviceManager = ServiceManagerHolder.serviceManager;
            if (serviceManager == null) {
                return 0L;
            }
            try {
                IBinder binder = serviceManager.getService("_power_state");
                if (binder != null) {
                    PowerStateService powerState = PowerStateService.Stub.asInterface(binder);
                    if (powerState != null) {
                        return powerState.getPowerRemaining();
                    }
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            return 0L;
        }
        return PowerStateManager.getInstance().powerRemaining;
    }

    /**
     * Records the event under the key from mapTriggerToAdKey, so an unknown or empty trigger is
     * logged with an empty key.
     */
    public static void logAdEvent(String trigger, String event) {
        AdStatistics.getInstance().logEvent(mapTriggerToAdKey(trigger), event);
    }

    /**
     * Finishes every tracked trigger activity except the one passed in. The passed activity
     * survives even if it carries a trigger type itself.
     */
    public static void finishOtherTriggerActivities(Activity activity) {
        for (Activity other : ActivityStackManager.instance.getActivities()) {
            if (activity != other && hasTriggerType(other)) {
                Logger.log("general_ad", StringUtils.newBuilder("finished act: ").append(other.getClass().getName()).toString());
                other.finish();
            }
        }
    }

    /**
     * Outside ":work" the value is pushed to "_power_state", and nothing happens if the service is
     * missing. Inside ":work" it updates the local PowerStateInfo, and only when that info exists.
     */
    public static void setPowerValue(long value) {
        if (!isInWorkProcess()) {
            ServiceManager serviceManager = ServiceManagerHolder.serviceManager;
            if (serviceManager != null) {
                try {
                    IBinder binder = serviceManager.getService("_power_state");
                    if (binder != null) {
                        PowerStateService powerState = PowerStateService.Stub.asInterface(binder);
                        if (powerState != null) {
                            powerState.setPowerValue(value);
                        }
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        } else {
            PowerStateInfo powerInfo = PowerStateManager.getInstance().getPowerStateInfo();
            if (powerInfo != null) {
                powerInfo.update(value);
            }
        }
    }

    // Uses the stored file when its timestamp is not older than the bundled asset's, else the asset.
    public static InputStream openNewestStream(Context context, String name) {
        InputStream stream = null;
        FileInputStream fileTimestampStream = null;
        try {
            fileTimestampStream = context.openFileInput(name + ".timestamp");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A missing or unreadable timestamp counts as 0. For example, file 200 against asset 100
        // picks the stored file, while file 100 against asset 200 picks the asset.
        long fileTimestamp = 0L;
        if (fileTimestampStream != null)
            fileTimestamp = readTimestamp(fileTimestampStream);
        InputStream assetTimestampStream = null;
        long assetTimestamp = 0;
        try {
            assetTimestampStream = context.getAssets().open(name + ".timestamp");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (assetTimestampStream != null)
            assetTimestamp = readTimestamp(assetTimestampStream);
        // Ties go to the stored file, including when neither timestamp exists (0 >= 0).
        if (fileTimestamp >= assetTimestamp) {
            try {
                stream = context.openFileInput(name);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // If the stored file was not chosen or could not be opened, the bundled asset is tried.
        // The result is null when both fail.
        if (stream == null) {
            try {
                stream = context.getAssets().open(name);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return stream;
    }

    /**
     * Parses the first line of the stream as a long. It returns 0 when the line is missing or not
     * numeric, and it closes the stream in every case, so callers must not reuse it.
     */
    public static long readTimestamp(InputStream inputStream) {
        DataInputStream dataInputStream = null;
        try {
            dataInputStream = new DataInputStream(inputStream);
            return Long.parseLong(dataInputStream.readLine());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (dataInputStream != null) {
                    dataInputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 0L;
    }

    /**
     * Divides by 1024 twice, so 1048576 bytes give 1.0 and 524288 give 0.5.
     */
    public static double bytesToMb(long bytes) {
        return bytes / 1024.0 / 1024.0;
    }
}
