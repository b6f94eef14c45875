package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talrobex.ad.cache.AdBridgeLoader;
import com.talrobex.function.mm.ui.BaseGeneralPopAdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PopAdCloseListenerTest {

    @Test
    public void closingThePopAdClosesItsScreen() {
        BaseGeneralPopAdActivity activity = Robolectric.buildActivity(BaseGeneralPopAdActivity.class).setup().get();
        AdBridgeLoader.Builder builder = new AdBridgeLoader.Builder();
        builder.activity = activity;
        builder.context = activity;
        builder.placementId = "low_power_key";
        builder.autoShow = true;
        builder.adListener = new PopAdCloseListener(activity);
        builder.build();
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
