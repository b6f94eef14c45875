package com.talrobex.battery.business.local;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.LocalPushScheduler;
import unnamed.Logger;

/**
 * Receives the local push alarm that LocalPushScheduler arms, and arms the next one while local
 * push is enabled.
 */
public class LocalPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.debug("local_push", "local push alarm");
        // When push is disabled, no next alarm is armed and the chain ends here.
        if (LocalPushScheduler.enabled) {
            LocalPushScheduler.scheduleLocalPush();
        }
    }
}
