package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

/**
 * The binders that the ":work" process publishes, by name.
 */
public class ServiceManager {
    /**
     * Guarded by this object's lock; a name added twice keeps the later binder.
     */
    private final Map<String, IBinder> services = new HashMap<>();

    public synchronized void addService(String name, IBinder binder) {
        services.put(name, binder);
    }

    public synchronized IBinder getService(String name) throws RemoteException {
        // Null for a name never added.
        return services.get(name);
    }
}
