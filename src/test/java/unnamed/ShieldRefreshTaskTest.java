package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ShieldRefreshTaskTest {

    /**
     * Shielded exactly when given a reason; records the config it was checked with.
     */
    static class Component implements ShieldComponent {
        final String reason;
        ShieldConfig checked;

        Component(String reason) {
            this.reason = reason;
        }

        public void onCreate() {
        }

        public ShieldAdResult check(ShieldConfig config) {
            checked = config;
            return new ShieldAdResult(reason != null, reason);
        }

        public String name() {
            return "component";
        }
    }

    @Test
    public void refreshChecksTheInstalledComponentsWithTheLoadedConfig() {
        ShieldAdManager manager = new ShieldAdManager();
        Component clean = new Component(null);
        manager.components = Arrays.asList(clean, new Component("rooted"), new Component("emulator"));
        manager.shieldConfig = new ShieldConfig();
        new ShieldRefreshTask(manager).run();
        // The manager's own config object reaches the components.
        assertSame(manager.shieldConfig, clean.checked);
        // Reasons of shielded components are joined with "; " in list order, and the clean one
        // adds nothing.
        assertEquals("ShieldAdResult{shielded=true, reason='rooted; emulator'}", manager.result.toString());

        manager.components = Arrays.asList(clean);
        new ShieldRefreshTask(manager).run();
        // With no shielded component the reason is empty, not null.
        assertEquals("ShieldAdResult{shielded=false, reason=''}", manager.result.toString());

        // Without a config nothing is checked and the result is cleared.
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        clean.checked = null;
        manager.shieldConfig = null;
        new ShieldRefreshTask(manager).run();
        assertNull(manager.result);
        assertNull(clean.checked);
    }
}
