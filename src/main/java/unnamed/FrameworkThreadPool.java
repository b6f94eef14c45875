/*
 * Supplies a shared thread pool, created on first use and sized from the CPU count, and builds
 * pools whose threads are named after the pool. getPool creates the shared pool once, using
 * double-checked locking on the volatile field, and lets even core threads time out after 2
 * seconds idle.
 */
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class FrameworkThreadPool {
    public static final int cpuCount = Runtime.getRuntime().availableProcessors();
    public static volatile ThreadPoolExecutor pool;

    public static ThreadPoolExecutor getPool() {
        if (pool == null) {
            synchronized (FrameworkThreadPool.class) {
                if (pool == null) {
                    // Worked sizes: with 8 CPUs the core size is max(4, 7) = 7 and the maximum is
                    // 17; with 2 CPUs they are 4 and 5.
                    pool = createPool(Math.max(4, cpuCount - 1), (cpuCount * 2) + 1, "FrameworkPool");
                    pool.allowCoreThreadTimeOut(true);
                }
            }
        }
        return pool;
    }

    public static class NamedThreadFactory implements ThreadFactory {
        public String poolName;
        public final AtomicInteger threadNumber;

        public NamedThreadFactory(String poolName) {
            this.threadNumber = new AtomicInteger(1);
            this.poolName = poolName;
        }

        @Override // java.util.concurrent.ThreadFactory
        public Thread newThread(Runnable runnable) {
            // A thread name is the pool name, then '#', then the text appendNext derives from the
            // counter, which starts at 1.
            StringBuilder builder = new StringBuilder().append(this.poolName).append("#");
            String threadName = StringUtils.appendNext(this.threadNumber, builder);
            return new Thread(runnable, threadName);
        }
    }

    public static ThreadPoolExecutor createPool(int corePoolSize, int maximumPoolSize, String poolName) {
        // Sizes are clamped so the executor constructor accepts them: the core size is at least 0,
        // and the maximum is at least the core size and at least 1.
        if (corePoolSize < 0) {
            corePoolSize = 0;
        }
        if (maximumPoolSize < corePoolSize) {
            maximumPoolSize = corePoolSize;
        }
        if (maximumPoolSize <= 0) {
            maximumPoolSize = 1;
        }
        // Because the queue is unbounded, tasks queue once the core threads are busy, and the pool
        // never grows past the core size.
        return new ThreadPoolExecutor(corePoolSize, maximumPoolSize, 2L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new NamedThreadFactory(poolName));
    }
}
