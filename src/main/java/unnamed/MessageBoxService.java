package unnamed;

import android.service.notification.NotificationListenerService;

/**
 * Gathers other apps' notifications into the message box.
 */
public class MessageBoxService extends NotificationListenerService {
}
