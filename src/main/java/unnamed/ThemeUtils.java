package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

/**
 * Reads theme attributes and layers colors.
 */
public final class ThemeUtils {

    private ThemeUtils() {
    }

    /** Returns the theme's boolean for {@code attr}, or {@code defaultValue} if the theme has none. */
    public static boolean resolveBoolean(Context context, int attr, boolean defaultValue) {
        TypedValue value = new TypedValue();
        // true resolves references, so a boolean behind a reference still counts; any other type
        // gives the default.
        if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            // Any nonzero data is true.
            return value.data != 0;
        }
        return defaultValue;
    }

    /** Returns the theme's color for {@code attr}, or {@code defaultValue} if the theme has none. */
    @ColorInt
    public static int resolveColor(Context context, int attr, @ColorInt int defaultValue) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return defaultValue;
        }
        // A color resource (e.g. a selector) is looked up by its id; a literal color sits in data.
        return value.resourceId != 0 ? ContextCompat.getColor(context, value.resourceId) : value.data;
    }

    /**
     * Returns {@code overlayColor}, its alpha scaled by {@code overlayAlpha}, drawn over
     * {@code backgroundColor}.
     */
    @ColorInt
    public static int layerColors(@ColorInt int backgroundColor, @ColorInt int overlayColor, float overlayAlpha) {
        // E.g. alpha 200 at 0.5 gives 100.
        int alpha = Math.round(Color.alpha(overlayColor) * overlayAlpha);
        // Draws the overlay over the background with normal alpha compositing.
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(overlayColor, alpha), backgroundColor);
    }
}
