package unnamed;

/**
 * Told when the daemon starts, so that the app can start its service.
 */
public interface DaemonCallback {
    /**
     * This can run more than once: DaemonStrategy calls it again on each keep-alive action.
     */
    void onDaemonStart();
}
