package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.umeng.message.UmengPushAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The push client. init and register set up Umeng push (click handler, device token, alias) and
 * the system push service, which AdManager's registerPush, sendStatistics and handlePushIntent
 * reach by intent through Holder.INSTANCE. One callback serves both. init sets the push key and
 * secret that register sends (placeholders, as AdManager.initConstants sets the ad SDK's).
 */
public class PushManager {
    public static final String MCS_ACTION = "mcs.intent.action.PUSH_SERVICE";
    /** The push service's package where the package manager names none. */
    public static final String MCS_PACKAGE = "com.mcs.push";

    public static PushCallback callback;
    /** Set at start-up for the process that push runs in. */
    public static PushSettings settings;

    public Context context;
    public String appKey;
    public String appSecret;
    /** Per command, its calls in the current second. */
    public final Map<Integer, CallLimit> commandLimits = new HashMap<>();

    public static void init(PushCallbackImpl pushCallback) {
        Context context = AppContextHolder.context;
        callback = pushCallback;
        // The key and secret are stored on the shared instance, and register later sends them from
        // there. If init has not run first, both are sent as null.
        Holder.INSTANCE.appKey = "YOUR_PUSH_APP_KEY";
        Holder.INSTANCE.appSecret = "YOUR_PUSH_APP_SECRET";
        // AppContextHolder.appInfo must be set before init, or this line throws.
        AdManager.initPush(context, AppContextHolder.appInfo.appLogEnabled);
        UmengPushAgent.getInstance(context).setNotificationClickHandler(new PushClickHandler());
    }

    public static void register(PushCallbackImpl pushCallback) {
        Context context = AppContextHolder.context;
        UmengPushAgent agent = UmengPushAgent.getInstance(context);
        // The device token is only logged.
        Logger.log("UmengPush", "device token: ", agent.register());
        agent.addAlias(DeviceIds.getUserId(), "user_id", new UmengAliasCallback());
        PushManager manager = Holder.INSTANCE;
        // The same instance must have been attached to a context, because buildIntent reads that
        // context.
        AdManager.registerPush(context, manager.appKey, manager.appSecret, pushCallback);
    }

    public void attach(Context context) {
        // Only the first context is kept, as its application context, so later calls change
        // nothing.
        if (this.context == null) {
            this.context = context.getApplicationContext();
        }
    }

    public boolean isSupportPush(Context context) {
        return AdManager.isPackageInstalled(context, getMcsPackageName(context));
    }

    public String getMcsAction(Context context) {
        return MCS_ACTION;
    }

    /** The package of the service that answers the push action, this app's own message service aside. */
    public String getMcsPackageName(Context context) {
        // The first service from another package wins. With none, the fixed package is assumed,
        // and isSupportPush then checks whether it is installed.
        for (ResolveInfo service : context.getPackageManager().queryIntentServices(new Intent(MCS_ACTION), 0)) {
            if (!service.serviceInfo.packageName.equals(context.getPackageName())) {
                return service.serviceInfo.packageName;
            }
        }
        return MCS_PACKAGE;
    }

    public Intent buildIntent(int command, String extra, JSONObject params) {
        // params must not be null, because toString is called on it.
        return new Intent(getMcsAction(context)).setPackage(getMcsPackageName(context))
                .putExtra("type", command)
                .putExtra("appPackage", context.getPackageName())
                .putExtra("appKey", appKey)
                .putExtra("appSecret", appSecret)
                .putExtra("extra", extra)
                .putExtra("params", params.toString());
    }

    public static class Holder {
        public static final PushManager INSTANCE = new PushManager();
    }
}
