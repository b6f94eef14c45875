package com.talrobex.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AppContextHolder;

/**
 * One receiver for the battery and power broadcasts that the pop-ad triggers listen to. It is
 * registered for the actions of its listeners and hands each broadcast to every listener that asked
 * for its action.
 */
public class BatteryChangedReceiver extends BroadcastReceiver {
    /**
     * There is one shared instance, so register() always unregisters the same receiver it
     * registered before.
     */
    private static final BatteryChangedReceiver INSTANCE = new BatteryChangedReceiver();

    /**
     * Guarded by this. onReceive copies the list under the lock and calls listeners outside it, so
     * a listener may add or remove listeners while it runs.
     */
    public final List<Listener> listeners = new ArrayList<>();
    private boolean registered;

    public static BatteryChangedReceiver getInstance() {
        return INSTANCE;
    }

    public interface Listener {
        void onReceived(Context context, Intent intent);

        String[] getActions();
    }

    /**
     * A duplicate add is ignored. The receiver is registered again only when the list actually
     * changes.
     */
    public synchronized void addListener(Listener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
            register();
        }
    }

    public synchronized void removeListener(Listener listener) {
        if (listeners.remove(listener)) {
            register();
        }
    }

    /** Registers again for the actions the current listeners want, or not at all when none is left. */
    private void register() {
        Context context = AppContextHolder.context;
        // A second registerReceiver call adds a registration rather than replacing the old one, so
        // the old one is removed first. The flag guards this because unregisterReceiver throws for
        // a receiver that isn't registered.
        if (registered) {
            context.unregisterReceiver(this);
            registered = false;
        }
        IntentFilter filter = new IntentFilter();
        for (Listener listener : listeners) {
            for (String action : listener.getActions()) {
                if (!filter.hasAction(action)) {
                    filter.addAction(action);
                }
            }
        }
        // An empty filter means no listener wants anything, so the receiver stays unregistered.
        if (filter.countActions() > 0) {
            context.registerReceiver(this, filter);
            registered = true;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        List<Listener> targets;
        synchronized (this) {
            targets = new ArrayList<>(listeners);
        }
        for (Listener listener : targets) {
            // The filter covers every listener's actions, so each broadcast is checked again
            // against this listener's own list.
            if (Arrays.asList(listener.getActions()).contains(intent.getAction())) {
                listener.onReceived(context, intent);
            }
        }
    }
}
