/*
 * Stand-in for GroMore's mediation SDK entry: initialize (re)loads the mediation config (here on
 * the main thread's next turn, with no network) when an app id is given, then tells every
 * registered config callback.
 */
package com.bytedance.msdk.api.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class GMMediationAdSdk {
    private static final List<GMConfigLoadCallback> callbacks = new ArrayList<>();
    private static volatile boolean configLoaded;

    public static void initialize(Context context, final GMAdConfig adConfig) {
        configLoaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(adConfig.appId)) {
                    return;
                }
                configLoaded = true;
                List<GMConfigLoadCallback> waiting;
                synchronized (callbacks) {
                    waiting = new ArrayList<>(callbacks);
                }
                for (GMConfigLoadCallback callback : waiting) {
                    callback.configLoad();
                }
            }
        });
    }

    public static boolean configLoadSuccess() {
        return configLoaded;
    }

    public static void registerConfigCallback(GMConfigLoadCallback callback) {
        synchronized (callbacks) {
            callbacks.add(callback);
        }
    }

    public static void unregisterConfigCallback(GMConfigLoadCallback callback) {
        synchronized (callbacks) {
            callbacks.remove(callback);
        }
    }
}
