package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.umeng.message.entity.UMessage;

import java.util.Collections;

import org.json.JSONObject;

/**
 * The push callback the start hands to PushManager. PushClickHandler forwards notification clicks
 * here: each click is counted in the push service's statistics, and the app, url or activity that
 * the message names opens with the message's extras (under "push_extra").
 */
public class PushCallbackImpl implements PushCallback {

    @Override
    public void onRegister(int code, String registerId) {
        Logger.log("UmengPush", "register: ", code, ", id: ", registerId);
    }

    @Override
    public void onError(int code, String message) {
        Logger.warn("UmengPush", "error: ", code, ", msg: ", message);
    }

    public void onMessageClick(UMessage msg) {
        // A click is reported with no task id, unlike a received message.
        AdManager.sendStatistics(AppContextHolder.context,
                Collections.singletonList(new StatMessage(msg.msgId, null, "click")));
    }

    public void onLaunchApp(JSONObject extra) {
        Context context = AppContextHolder.context;
        // getLaunchIntentForPackage may return null; start then opens nothing.
        start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()), extra);
    }

    public void onOpenActivity(String activity, JSONObject extra) {
        // An activity name that does not resolve fails when startActivity is called.
        start(new Intent().setClassName(AppContextHolder.context, activity), extra);
    }

    public void onOpenUrl(String url, JSONObject extra) {
        start(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), extra);
    }

    private void start(Intent intent, JSONObject extra) {
        if (intent != null) {
            // NEW_TASK is needed because the start comes from the application context. extra must
            // not be null, since toString is called on it.
            AppContextHolder.context.startActivity(intent.putExtra("push_extra", extra.toString())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
