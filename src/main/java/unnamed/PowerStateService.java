package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The "_power_state" service: the power figures for processes other than ":work".
 */
public interface PowerStateService extends IInterface {
    long getPowerTotal() throws RemoteException;

    long getPowerValue() throws RemoteException;

    long getPowerRemaining() throws RemoteException;

    void setPowerValue(long value) throws RemoteException;

    abstract class Stub extends Binder implements PowerStateService {
        public static final String DESCRIPTOR = "unnamed.PowerStateService";

        public Stub() {
            // attachInterface lets queryLocalInterface hand back this stub within the same
            // process.
            attachInterface(this, DESCRIPTOR);
        }

        /** The service behind the binder, or null when it serves another interface. */
        public static PowerStateService asInterface(IBinder binder) {
            // Only a local object registered under DESCRIPTOR is returned. Any other binder, or
            // null, gives null.
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof PowerStateService ? (PowerStateService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
