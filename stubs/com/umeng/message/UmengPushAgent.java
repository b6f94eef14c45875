/*
 * Stand-in for Umeng push's agent: registers the device (a token made once and kept on the
 * device, as no push server is reached), keeps the notification click handler and hands it the
 * clicked messages, and adds aliases.
 */
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.umeng.message.api.UPushAliasCallback;
import com.umeng.message.entity.UMessage;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UmengPushAgent {
    private static UmengPushAgent instance;

    private final Context context;
    private UmengNotificationClickHandler clickHandler = new UmengNotificationClickHandler();
    public final Map<String, String> aliases = new HashMap<>();

    private UmengPushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UmengPushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new UmengPushAgent(context);
        }
        return instance;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    /** Registers the device and returns its token. */
    public String register() {
        SharedPreferences preferences = context.getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
        String token = preferences.getString("device_token", null);
        if (TextUtils.isEmpty(token)) {
            token = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("device_token", token).apply();
        }
        return token;
    }

    public void addAlias(String alias, String type, UPushAliasCallback callback) {
        boolean valid = !TextUtils.isEmpty(alias) && !TextUtils.isEmpty(type);
        if (valid) {
            aliases.put(type, alias);
        }
        callback.onMessage(valid, valid ? "" : "alias and type must not be empty");
    }

    /** A notification of the message was clicked. */
    public void onNotificationClicked(UMessage msg) {
        clickHandler.handleMessage(context, msg);
    }
}
