package unnamed;

/**
 * How the daemon keeps the app's service alive: with keepAlive set, each "daemon_action_start"
 * broadcast after the daemon has started runs its start callback again.
 */
public class DaemonStrategy {
    public static class Holder {
        public static final DaemonStrategy INSTANCE = new DaemonStrategy();
    }

    public void onDaemonAction(DaemonManager manager) {
        // This does nothing until start has run with the manager enabled, or while keepAlive is
        // off.
        if (manager.keepAlive && manager.started && manager.callback != null) {
            manager.callback.onDaemonStart();
        }
    }
}
