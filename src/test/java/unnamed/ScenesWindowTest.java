package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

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

    /**
     * Opens a pop of the given type, closes it with its close button, checks it finishes, then
     * takes it through destroy so it is gone before the next screen starts.
     */
    private void closePop(int popType) {
        Intent intent = new Intent().putExtra(BaseGeneralPopAdActivity.EXTRA_POP_TYPE, popType);
        ActivityController<BaseGeneralPopAdActivity> pop = Robolectric.buildActivity(BaseGeneralPopAdActivity.class, intent).setup();
        // The page's close button, the last view in it.
        ViewGroup page = (ViewGroup) ((ViewGroup) pop.get().findViewById(android.R.id.content)).getChildAt(0);
        page.getChildAt(page.getChildCount() - 1).performClick();
        assertTrue(pop.get().isFinishing());
        pop.pause().stop().destroy();
    }

    private View sceneView(ActivityController<Activity> screen) {
        return screen.get().findViewById(ScenesWindowManager.sceneViewId);
    }

    @Test
    public void theSceneAfterAPopFollowsTheUserUntilItsTimerOrChargeProtection() throws Exception {
        BatteryTestSupport.init("");
        ScenesWindowManager manager = ScenesWindowManager.getInstance();
        manager.isRegistered = false;
        // Closing a type 7 pop is what makes the next screen carry the scene view.
        closePop(7);
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        assertTrue(sceneView(first) instanceof ScenesWindowView);
        first.pause().stop();
        // Stopping the screen takes the scene off it.
        assertNull(sceneView(first));
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        // Five seconds pass with the second screen in front: by then the scene's timer has ended
        // it, so it never appears there and sceneType is back to 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(sceneView(second));
        assertEquals(0, manager.sceneType);
        second.pause().stop();

        // A type 8 pop gives a scene whose click opens charge protection, and creating that screen
        // clears sceneType to 0.
        closePop(8);
        first.restart().resume();
        sceneView(first).performClick();
        Intent next = shadowOf(first.get()).getNextStartedActivity();
        assertEquals(ChargeProtectionActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(ChargeProtectionActivity.class, next).create().destroy();
        assertEquals(0, manager.sceneType);
        first.pause().stop().destroy();
        second.destroy();
    }
}
