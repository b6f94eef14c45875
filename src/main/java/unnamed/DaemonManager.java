package unnamed;

/**
 * The one daemon manager. Builders fill it: the callback where one is given, the options always.
 * start() runs the callback once the daemon is enabled.
 */
public class DaemonManager {
    private static final DaemonManager INSTANCE = new DaemonManager();

    public DaemonCallback callback;
    public boolean enabled;
    public boolean keepAlive;
    public boolean jobSchedule;
    public boolean dualProcess;
    public boolean accountSync;
    public String syncAction;
    public String syncAuthority;
    public DaemonStrategy strategy;
    public boolean started;

    public static DaemonManager getInstance() {
        return INSTANCE;
    }

    public Builder newBuilder() {
        return new Builder();
    }

    public void start() {
        if (!enabled) {
            return;
        }
        // started is set before the callback runs, so keep-alive actions fired from inside it
        // repeat the callback.
        started = true;
        if (callback != null) {
            callback.onDaemonStart();
        }
    }

    public static class Builder {
        public DaemonCallback callback;
        public boolean enabled;
        public boolean keepAlive;
        public boolean jobSchedule;
        public boolean dualProcess;
        public DaemonStrategy strategy;
        public boolean accountSync;
        public String syncAction;
        public String syncAuthority;

        public void enableAccountSync(String action, String authority) {
            accountSync = true;
            syncAction = action;
            syncAuthority = authority;
        }

        /**
         * Always fills the one shared instance, and each build overwrites all of its options,
         * including with false and null.
         */
        public DaemonManager build() {
            DaemonManager manager = INSTANCE;
            // A null callback keeps the one set by an earlier build.
            if (callback != null) {
                manager.callback = callback;
            }
            manager.enabled = enabled;
            manager.keepAlive = keepAlive;
            manager.jobSchedule = jobSchedule;
            manager.dualProcess = dualProcess;
            manager.strategy = strategy;
            manager.accountSync = accountSync;
            manager.syncAction = syncAction;
            manager.syncAuthority = syncAuthority;
            return manager;
        }
    }
}
