package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The "_intelligentloader" service, the intelligent charging in the ":work" process: busy while
 * the charger is connected. It is the RemoteService that RemoteStatusChecker asks.
 */
public interface IntelligentLoaderService extends RemoteService {

    abstract class Stub extends Binder implements IntelligentLoaderService {
        public static final String DESCRIPTOR = "unnamed.IntelligentLoaderService";

        public Stub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface returns it in this
            // process.
            attachInterface(this, DESCRIPTOR);
        }

        /** The service behind the binder, or null when it serves another interface. */
        public static IntelligentLoaderService asInterface(IBinder binder) {
            // A null binder yields null instead of an exception.
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IntelligentLoaderService ? (IntelligentLoaderService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
