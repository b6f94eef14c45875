package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.shape.MaterialShapeDrawable;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BottomSheetShapeUpdaterTest {

    @Test
    public void expandingFlattensCornersAndCollapsingRoundsThem() {
        // Corners of 24 with a white fill.
        MaterialShapeDrawable drawable = new MaterialShapeDrawable(new RoundedCornerStyle(), 24f, Color.WHITE);
        BottomSheetBehavior behavior = new BottomSheetBehavior(drawable);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // Running the looper for a second lets the corner animation reach its end value.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Expanded means flat corners, interpolation 0. Collapsed means fully rounded,
        // interpolation 1.
        assertEquals(0f, drawable.a.interpolation, 0f);
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1f, drawable.a.interpolation, 0f);
        // A sheet without a shape drops the frames.
        new BottomSheetBehavior(null).setState(BottomSheetBehavior.STATE_EXPANDED);
        // This passes as long as running the frames with no drawable throws nothing.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }
}
