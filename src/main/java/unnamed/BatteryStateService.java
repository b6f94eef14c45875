package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.talrobex.newbattery.pctrl.batterystate.BatteryInfo;

/**
 * The "_battery_state" service: the battery state for processes other than ":work".
 */
public interface BatteryStateService extends IInterface {
    BatteryInfo getBatteryInfo() throws RemoteException;

    abstract class Stub extends Binder implements BatteryStateService {
        public static final String DESCRIPTOR = "unnamed.BatteryStateService";

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in the same
            // process finds it.
            attachInterface(this, DESCRIPTOR);
        }

        /** The service behind the binder, or null when it serves another interface. */
        public static BatteryStateService asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            // Only a binder from the same process yields a service; a binder from another process
            // also gives null.
            return local instanceof BatteryStateService ? (BatteryStateService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
