package unnamed;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

/**
 * Gathers other apps' cleanable notifications into the message box, and so off the status bar:
 * those showing when the listener connects, then each one posted.
 */
public class MessageBoxService extends NotificationListenerService {
    @Override
    public void onListenerConnected() {
        // In both callbacks the manager's initNotifications runs before any notification is added.
        // refreshAppList runs once after them, not once per notification.
        CleanNotificationManager manager = CleanNotificationManager.getInstance();
        manager.initNotifications();
        StatusBarNotification[] active = getActiveNotifications();
        // getActiveNotifications may return null. Then nothing is added, but the app list is still
        // refreshed.
        if (active != null) {
            for (StatusBarNotification sbn : active) {
                add(manager, sbn);
            }
        }
        manager.refreshAppList();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        CleanNotificationManager manager = CleanNotificationManager.getInstance();
        manager.initNotifications();
        add(manager, sbn);
        manager.refreshAppList();
    }

    private void add(CleanNotificationManager manager, StatusBarNotification sbn) {
        // This app's own notifications are never collected. A notification is cancelled from the
        // status bar only after it has been added to the box.
        if (!getPackageName().equals(sbn.getPackageName()) && manager.isCleanable(sbn)) {
            manager.addNotification(sbn);
            cancelNotification(sbn.getKey());
        }
    }
}
