package com.talrobex.battery.business.daemon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

import java.util.Collections;

import unnamed.Analytics;
import unnamed.ConfigModule;
import unnamed.ConfigModules;
import unnamed.ConfigRequester;
import unnamed.DaemonManager;
import unnamed.UpdateCallbacks;

/**
 * The daemon's options as the mid-end serves them in its "daemon" config: job_schedule,
 * dual_process_daemon and account_sync, kept in "daemon_config_file" where start-up reads them.
 * Its receiver hands the "daemon_action_start" broadcast to the daemon's strategy.
 */
public class DaemonConfigModule implements ConfigModule {
    public static final DaemonConfigModule INSTANCE = new DaemonConfigModule();

    public static String serviceAction;
    public static String providerAuthority;

    public static final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            DaemonManager manager = DaemonManager.getInstance();
            // With no strategy set, the broadcast is ignored.
            if (manager.strategy != null) {
                manager.strategy.onDaemonAction(manager);
            }
        }
    };

    private static boolean registered;

    /** Registers the module once, so it takes its saved config, and asks for the served one. */
    public static synchronized void loadConfig() {
        // Registered only once, however often loadConfig runs; the request is sent every time.
        if (!registered) {
            registered = true;
            ConfigModules.register(INSTANCE);
        }
        ConfigRequester.request(null, UpdateCallbacks.instance, Collections.<ConfigModule>singletonList(INSTANCE));
    }

    @Override
    public String getName() {
        return "daemon";
    }

    @Override
    public void apply(JSONObject config) {
        for (String key : new String[]{"job_schedule", "dual_process_daemon", "account_sync"}) {
            // A missing key is stored as false.
            Analytics.putBoolean(key, config.optBoolean(key), "daemon_config_file");
        }
    }
}
