package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BottomAppBarFabListenerTest {

    @Test
    public void alignmentChangeMovesFabAndFinishes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        float density = activity.getResources().getDisplayMetrics().density;
        FloatingActionButton fab = new FloatingActionButton(activity);
        // The fab is 100 wide, so its half width is 50.
        fab.layout(0, 0, 100, 100);
        BottomAppBar bar = new BottomAppBar(activity, fab);
        // The bar is 1000 wide, so its centre is 500 from the left edge.
        bar.layout(0, 0, 1000, 120);

        bar.setFabAlignmentMode(BottomAppBar.FAB_ALIGNMENT_MODE_END);
        // End alignment moves the fab from the centre to the end, less its half width and a 16dp
        // margin: at density 1, 500 - 50 - 16 = 434.
        assertEquals(500f - 50f - 16f * density, fab.getTranslationX(), 0.01f);
        assertEquals(View.VISIBLE, fab.getVisibility());
        // The mode change has finished by the time the setter returns, and the fab is left
        // visible.
        assertFalse(bar.isAnimatingModeChange());

        bar.setFabAlignmentMode(BottomAppBar.FAB_ALIGNMENT_MODE_CENTER);
        // Centring returns the translation to exactly zero.
        assertEquals(0f, fab.getTranslationX(), 0f);
        assertFalse(bar.isAnimatingModeChange());
    }
}
