/*
 * Records the remaining power at construction and reports whether the remote service is idle; the
 * answer is false when the service is null or the call throws RemoteException.
 */
package unnamed;

import android.os.RemoteException;

public class RemoteStatusChecker {
    public long powerRemaining;


    public RemoteStatusChecker() {
        this.powerRemaining = SystemStateUtils.getPowerRemaining();
    }

    public boolean isRemoteIdle() {
        try {
            RemoteService remoteService = SystemStateUtils.getIntelligentLoader();
            return remoteService != null ? !remoteService.isBusy() : false;
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }
}
