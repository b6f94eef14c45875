package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * A work-process service that can report whether it is busy.
 */
public interface RemoteService extends IInterface {
    /**
     * Called across processes, so a dead remote side surfaces as RemoteException.
     */
    boolean isBusy() throws RemoteException;
}
