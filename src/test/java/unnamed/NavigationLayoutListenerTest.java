package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Insets;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NavigationLayoutListenerTest {

    private static NavigationView showNavigationView(Activity activity, int topMargin, int navigationBarColor) {
        // The bar color is set before the view is laid out, so layout sees it.
        activity.getWindow().setNavigationBarColor(navigationBarColor);
        NavigationView navigationView = new NavigationView(activity);
        // 24 px top and 48 px bottom system insets.
        navigationView.onApplyWindowInsets(new WindowInsets.Builder()
                .setSystemWindowInsets(Insets.of(0, 24, 0, 48)).build());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.topMargin = topMargin;
        activity.setContentView(navigationView, params);
        // Runs the pending layout pass so the insets and padding take effect.
        ShadowLooper.idleMainLooper();
        return navigationView;
    }

    @Test
    public void viewAtScreenTopDrawsBothInsetsAndPadsMenu() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NavigationView navigationView = showNavigationView(activity, 0, Color.BLACK);
        assertTrue(navigationView.presenter.q);
        // The menu is padded by the 24 px top inset.
        assertEquals(24, navigationView.presenter.menuView.getPaddingTop());
        assertTrue(navigationView.drawTopInsetForeground);
        assertTrue(navigationView.drawBottomInsetForeground);
    }

    @Test
    public void lowerViewOrClearNavigationBarDrawsNoInsets() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A 10 px top margin means the view no longer starts at the screen top. Neither inset is
        // drawn, and the menu gets no padding.
        NavigationView lower = showNavigationView(activity, 10, Color.BLACK);
        assertFalse(lower.presenter.q);
        assertEquals(0, lower.presenter.menuView.getPaddingTop());
        assertFalse(lower.drawTopInsetForeground);
        assertFalse(lower.drawBottomInsetForeground);

        // setContentView replaces the earlier view. With a transparent navigation bar only the top
        // inset is drawn.
        NavigationView clearBar = showNavigationView(activity, 0, Color.TRANSPARENT);
        assertTrue(clearBar.drawTopInsetForeground);
        assertFalse(clearBar.drawBottomInsetForeground);
    }
}
