package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.talrobex.function.mm.ui.BaseGeneralPopAdActivity;
import com.talrobex.function.mm.ui.window.ScenesWindowView;
import com.talrobex.newbattery.charge.ChargeProtectionActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ScenesWindowTest {

    private View sceneView(Activity activity) {
        return activity.findViewById(ScenesWindowManager.sceneViewId);
    }

    @Test
    public void closingTheChargePopStartsASceneThatFollowsTheUserForFiveSeconds() throws Exception {
        BatteryTestSupport.init("");
        ScenesWindowManager manager = ScenesWindowManager.getInstance();
        manager.isRegistered = false;
        Intent intent = new Intent().putExtra("extra_trigger_type", "power_connected_key")
                .putExtra(BaseGeneralPopAdActivity.EXTRA_POP_TYPE, 7);
        ActivityController<BaseGeneralPopAdActivity> pop = Robolectric.buildActivity(BaseGeneralPopAdActivity.class, intent).setup();
        BaseGeneralPopAdActivity.handleAdClosed(pop.get());
        assertTrue(pop.get().isFinishing());
        pop.pause().stop().destroy();
        assertEquals(7, manager.sceneType);

        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        assertTrue(sceneView(first.get()) instanceof ScenesWindowView);
        first.pause().stop();
        assertNull(sceneView(first.get()));
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        assertNotNull(sceneView(second.get()));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(sceneView(second.get()));
        assertEquals(0, manager.sceneType);
        second.pause().stop().destroy();
        first.destroy();
    }

    @Test
    public void openingChargeProtectionFromTheWindowEndsTheScene() throws Exception {
        BatteryTestSupport.init("");
        ScenesWindowManager manager = ScenesWindowManager.getInstance();
        manager.isRegistered = false;
        Intent intent = new Intent().putExtra(BaseGeneralPopAdActivity.EXTRA_POP_TYPE, 8);
        ActivityController<BaseGeneralPopAdActivity> pop = Robolectric.buildActivity(BaseGeneralPopAdActivity.class, intent).setup();
        BaseGeneralPopAdActivity.handleAdClosed(pop.get());
        pop.pause().stop().destroy();
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        sceneView(screen.get()).performClick();
        Intent next = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(ChargeProtectionActivity.class.getName(), next.getComponent().getClassName());

        Robolectric.buildActivity(ChargeProtectionActivity.class, next).create();
        assertEquals(0, manager.sceneType);
        screen.pause().stop();
        assertNull(sceneView(screen.get()));
        screen.resume();
        assertNull(sceneView(screen.get()));
        screen.pause().stop().destroy();
    }
}
