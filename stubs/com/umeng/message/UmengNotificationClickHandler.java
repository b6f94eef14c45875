/*
 * Stand-in for Umeng push's notification click handler: handleMessage runs the action the message
 * names. By default it opens the app, the url or the activity; a custom action opens the app.
 */
package com.umeng.message;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.umeng.message.entity.UMessage;

public class UmengNotificationClickHandler {

    public void handleMessage(Context context, UMessage msg) {
        if ("go_url".equals(msg.afterOpen)) {
            openUrl(context, msg);
        } else if ("go_activity".equals(msg.afterOpen)) {
            openActivity(context, msg);
        } else if ("go_custom".equals(msg.afterOpen)) {
            dealWithCustomAction(context, msg);
        } else {
            launchApp(context, msg);
        }
    }

    public void launchApp(Context context, UMessage msg) {
        startAppLauncher(context);
    }

    public void openUrl(Context context, UMessage msg) {
        if (msg.url != null) {
            start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(msg.url)));
        }
    }

    public void openActivity(Context context, UMessage msg) {
        if (msg.activity != null) {
            start(context, new Intent().setComponent(new ComponentName(context, msg.activity)));
        }
    }

    public void dealWithCustomAction(Context context, UMessage msg) {
        startAppLauncher(context);
    }

    private static void startAppLauncher(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            start(context, intent);
        }
    }

    private static void start(Context context, Intent intent) {
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
