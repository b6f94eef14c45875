package unnamed;

import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;

/**
 * Elevation helpers for views.
 */
public final class ViewElevationUtils {

    private ViewElevationUtils() {
    }

    /** Returns the sum of the elevations of all the view's ancestors. */
    public static float getParentAbsoluteElevation(View view) {
        float elevation = 0f;
        // Stops at the first parent that isn't a View, such as the view root. The view's own
        // elevation is not counted.
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            elevation += ViewCompat.getElevation((View) parent);
        }
        return elevation;
    }
}
