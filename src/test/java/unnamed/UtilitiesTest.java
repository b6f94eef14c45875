package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.security.InvalidParameterException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {

    @Test
    public void threadPoolClampsSizesAndNamesThreads() throws Exception {
        // Core size -1 is raised to 0 and maximum 0 to 1.
        ThreadPoolExecutor pool = FrameworkThreadPool.createPool(-1, 0, "Test");
        assertEquals(0, pool.getCorePoolSize());
        assertEquals(1, pool.getMaximumPoolSize());
        final String[] name = new String[1];
        // The five second timeout fails the test instead of hanging if the pool never runs the
        // task.
        FrameworkThreadPool.getPool().submit(new Runnable() {
            public void run() {
                name[0] = Thread.currentThread().getName();
            }
        }).get(5, TimeUnit.SECONDS);
        // Shared pool threads are named FrameworkPool# and a number.
        assertTrue(name[0], name[0].matches("FrameworkPool#\\d+"));
    }

    @Test
    public void instantiatorRejectsInterfacesAndAbstractClasses() {
        // A concrete class passes without throwing.
        SafeInstantiator.checkInstantiable(String.class);
        try {
            SafeInstantiator.checkInstantiable(Runnable.class);
            fail();
        } catch (UnsupportedOperationException e) {
            assertEquals("Interface can't be instantiated! Interface name: java.lang.Runnable", e.getMessage());
        }
        try {
            // An abstract class is rejected with a message of its own.
            SafeInstantiator.checkInstantiable(DelayedTask.class);
            fail();
        } catch (UnsupportedOperationException e) {
            assertTrue(e.getMessage().startsWith("Abstract class"));
        }
        try {
            // A null level is rejected.
            new LevelSpec.ValidLevelSpec(null);
            fail();
        } catch (InvalidParameterException expected) {
        }
        new LevelSpec.ValidLevelSpec(Logger.LogLevel.DEBUG);
    }

    @Test
    public void periodicTaskRepeatsUntilStopped() {
        final AtomicInteger runs = new AtomicInteger();
        final PeriodicTask task = new PeriodicTask(1000, new Runnable() {
            public void run() {
                runs.incrementAndGet();
            }
        });
        task.start();
        // Nothing runs before the first full 1000 ms period.
        ShadowLooper.idleMainLooper(999, TimeUnit.MILLISECONDS);
        assertEquals(0, runs.get());
        // By 3000 ms in all the task has run at 1000, 2000 and 3000, three times.
        ShadowLooper.idleMainLooper(2001, TimeUnit.MILLISECONDS);
        assertEquals(3, runs.get());
        task.stop();
        // After stop no further runs come, even over five periods.
        ShadowLooper.idleMainLooper(5000, TimeUnit.MILLISECONDS);
        assertEquals(3, runs.get());
    }

    @Test
    public void moduleConfigBuildsOnlyEnabledModules() {
        ModuleConfig config = new ModuleConfig();
        config.secondaryEnabled = true;
        // Only the enabled secondary module is built.
        config.apply();
        ModuleManager manager = ModuleManager.instance;
        assertNull(manager.primaryModule);
        assertNotNull(manager.secondaryModule);
        assertNull(manager.autoStartModule);
        // Release keeps the instance while a module remains and clears it once none is left.
        manager.release();
        assertNotNull(ModuleManager.instance);
        manager.secondaryModule = null;
        manager.release();
        assertNull(ModuleManager.instance);
    }
}
