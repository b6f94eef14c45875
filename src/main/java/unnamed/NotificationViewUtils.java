package unnamed;

import android.content.res.Configuration;
import android.graphics.Color;
import android.widget.RemoteViews;

public class NotificationViewUtils {
    /**
     * Gives a custom notification's root a light background, or a dark one in night mode.
     */
    public static void applyRootStyle(RemoteViews view, int rootId) {
        // Masking keeps only the night bits of uiMode. An undefined night mode counts as light.
        int nightMode = AppContextHolder.context.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK;
        // The dark colour is fully opaque.
        int color = nightMode == Configuration.UI_MODE_NIGHT_YES ? 0xFF212121 : Color.WHITE;
        view.setInt(rootId, "setBackgroundColor", color);
    }
}
