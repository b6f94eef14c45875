/*
 * Routes notification clicks from the push library to PushManager.callback. That callback is cast
 * to PushCallbackImpl, so it must be of that type when set. Every handler first reports the click
 * through onMessageClick. Launch, activity and URL clicks then forward their target, with the
 * message's extras as JSON, instead of running the superclass behaviour; custom actions fall
 * through to the superclass. With no callback set, only custom actions do anything.
 */
package unnamed;

import android.content.Context;

import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PushClickHandler extends UmengNotificationClickHandler {

    @Override
    public void dealWithCustomAction(Context context, UMessage msg) {
        if (PushManager.callback != null) {
            ((PushCallbackImpl) PushManager.callback).onMessageClick(msg);
        }
        super.dealWithCustomAction(context, msg);
    }

    @Override
    public void launchApp(Context context, UMessage msg) {
        if (PushManager.callback != null) {
            ((PushCallbackImpl) PushManager.callback).onMessageClick(msg);
            ((PushCallbackImpl) PushManager.callback).onLaunchApp(buildExtraJson(msg));
        }
    }

    @Override
    public void openActivity(Context context, UMessage msg) {
        if (PushManager.callback != null) {
            ((PushCallbackImpl) PushManager.callback).onMessageClick(msg);
            ((PushCallbackImpl) PushManager.callback).onOpenActivity(msg.activity, buildExtraJson( msg));
        }
    }

    @Override
    public void openUrl(Context context, UMessage msg) {
        if (PushManager.callback != null) {
            ((PushCallbackImpl) PushManager.callback).onMessageClick(msg);
            ((PushCallbackImpl) PushManager.callback).onOpenUrl(msg.url, buildExtraJson( msg));
        }
    }

    /**
     * A null extras map gives an empty object, and an entry that put rejects is logged and skipped
     * so the rest still get copied.
     */
    public final JSONObject buildExtraJson(UMessage msg) {
        Map<String, String> extraInfo = msg.extra;
        JSONObject extraJson = new JSONObject();
        if (extraInfo != null) {
            for (Map.Entry<String, String> entry : extraInfo.entrySet()) {
                try {
                    extraJson.put(entry.getKey(), entry.getValue());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return extraJson;
    }
}
