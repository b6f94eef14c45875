package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ElevationColorOverlayTest {

    @Test
    public void appThemeOverlaysSurfaceByElevation() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // blendOverlay takes elevation in pixels, so dp values are scaled by density.
        float density = activity.getResources().getDisplayMetrics().density;
        ElevationColorOverlay overlay = new ElevationColorOverlay(activity);
        // 4 dp: (4.5 * ln 5 + 2) / 100 = 0.0924 of black over white.
        int blended = overlay.blendOverlay(Color.WHITE, 4 * density);
        // 255 × (1 − 0.0924) ≈ 231.4. The delta of 1 absorbs rounding.
        assertEquals(231, Color.red(blended), 1);
        // Black over white stays grey, so red and blue match.
        assertEquals(Color.red(blended), Color.blue(blended));
        assertEquals(255, Color.alpha(blended));
        // A translucent surface is overlaid too and keeps its alpha.
        int translucent = overlay.blendOverlay(0x80FFFFFF, 4 * density);
        // 0x80 is alpha 128, which is kept as it was.
        assertEquals(0x80, Color.alpha(translucent));
        assertEquals(Color.red(blended), Color.red(translucent));
        // Other colors and zero elevation are left as they are.
        assertEquals(Color.RED, overlay.blendOverlay(Color.RED, 4 * density));
        assertEquals(Color.WHITE, overlay.blendOverlay(Color.WHITE, 0f));
    }

    @Test
    public void themeWithoutOverlayAttrsLeavesColors() {
        Context application = RuntimeEnvironment.getApplication();
        Resources.Theme theme = application.getResources().newTheme();
        // The platform Material theme lacks the app's overlay attributes. The overlay is then off,
        // surfaceColor stays 0, and even 100 px leaves white unchanged.
        theme.applyStyle(android.R.style.Theme_Material_Light, true);
        Context context = new ContextThemeWrapper(application, theme);
        ElevationColorOverlay overlay = new ElevationColorOverlay(context);
        assertFalse(overlay.elevationEnabled);
        assertEquals(0, overlay.surfaceColor);
        assertEquals(Color.WHITE, overlay.blendOverlay(Color.WHITE, 100f));
    }
}
