package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.shape.MaterialShapeDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdManagerMaterialTest {

    @Test
    public void elevationsAndCornerStyleReachTheShapeDrawable() {
        // Corner style codes: 1 gives a cut corner, 2 a rounded one.
        assertTrue(AdManager.createCornerStyle(1) instanceof CutCornerStyle);
        assertTrue(AdManager.createCornerStyle(2) instanceof RoundedCornerStyle);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        // The parent's 8 is the ancestor elevation the overlay should add further down.
        parent.setElevation(8f);
        View view = new View(activity);
        parent.addView(view);
        MaterialShapeDrawable drawable = new MaterialShapeDrawable(AdManager.createCornerStyle(0), 4f, Color.WHITE);
        view.setBackground(drawable);

        AdManager.setElevation(view, 4f);
        // The 4 must reach the drawable itself, not only the view.
        assertEquals(4f, drawable.a.o, 0f);
        // Without an overlay the parent's elevation is not taken.
        AdManager.setParentAbsoluteElevation(view, drawable);
        assertEquals(Color.WHITE, drawable.getResolvedFillColor());

        drawable.a.b = new ElevationColorOverlay(activity);
        drawable.n();
        // Baseline taken while only the view's own elevation of 4 counts.
        int ownElevationOnly = drawable.getResolvedFillColor();
        AdManager.setParentAbsoluteElevation(view, drawable);
        // Adding the parent's 8 gives a lower red channel than the baseline.
        assertTrue(Color.red(drawable.getResolvedFillColor()) < Color.red(ownElevationOnly));
    }
}
