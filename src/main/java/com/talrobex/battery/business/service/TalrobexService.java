package com.talrobex.battery.business.service;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import unnamed.AppContextHolder;

/**
 * The app's resident service, started by the daemon. It asks to be restarted when killed.
 */
public class TalrobexService extends Service {
    /**
     * Starts through the context held by AppContextHolder. Returns the started component, or null
     * if there is no such service.
     */
    public static ComponentName start() {
        Context context = AppContextHolder.context;
        return context.startService(new Intent(context, TalrobexService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY has the system recreate the service after it is killed, with a null intent.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new Binder();
    }
}
