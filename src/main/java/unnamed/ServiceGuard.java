package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Keeps a started service bound, so that the system brings it back when it is killed.
 */
public class ServiceGuard {
    public static void watch(ComponentName service) {
        // With no component there is nothing to bind.
        if (service == null) {
            return;
        }
        // BIND_AUTO_CREATE creates the service when needed; the binding is never unbound here, so
        // it lasts as long as the app context.
        AppContextHolder.context.bindService(new Intent().setComponent(service), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                Logger.debug("ServiceGuard", "bound ", name);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Only logged; the binding stays, and onServiceConnected follows if the system
                // restarts the service.
                Logger.debug("ServiceGuard", "lost ", name);
            }
        }, Context.BIND_AUTO_CREATE);
    }
}
