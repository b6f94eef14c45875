/*
 * Recomputes the shield result from the manager's components and publishes it, waking any threads
 * that wait on manager.lock.
 */
package unnamed;

/**
 * 刷新广告屏蔽结果，并通知等待者与结果变化
 */
public class ShieldRefreshTask implements Runnable {
    public final ShieldAdManager manager;

    public ShieldRefreshTask(ShieldAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        final ShieldAdResult old = manager.result;
        ShieldConfig remoteConfig = manager.shieldConfig;
        // Falls back to the default config when the manager has none. Only when both are null is
        // the result cleared to null, and waiters are still notified so they stop waiting.
        if (remoteConfig == null) {
            remoteConfig = ShieldConfig.getDefault();
        }
        if (null == remoteConfig) {
            Logger.warn("ShieldAdManager", AppContextHolder.appInfo.packageName
                    + " ShieldCheatAd need refresh but no config!!!");
            synchronized (manager.lock) {
                manager.result = null;
                manager.lock.notifyAll();
            }
            manager.onResultChanged(old, null);
            return;
        }
        Logger.log("ShieldAdManager", "try refresh shield result current:" + manager.result);
        // Results keep the same order as the components before they are merged into one result.
        ShieldAdResult[] results = new ShieldAdResult[manager.components.size()];
        for (int i = 0; i < manager.components.size(); i++) {
            results[i] = manager.components.get(i).check(remoteConfig);
            Logger.log("ShieldAdManager", manager.components.get(i).name() + ", refresh result:" + results[i]);
        }
        // Every component checks the same config, and their results are merged into a single
        // value.
        ShieldAdResult current = ShieldAdResult.merge(results);
        // The result is written and notifyAll is called while holding the lock. onResultChanged
        // runs after the lock is released, and it receives the result that was read before the
        // refresh as old.
        synchronized (manager.lock) {
            manager.result = current;
            manager.lock.notifyAll();
        }
        Logger.log("ShieldAdManager", "refresh all result:" + manager.result);
        manager.onResultChanged(old, current);
    }
}
