package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.ImageView;

import com.talrobex.battery.business.clean.cooling.view.LauncherMonitorBackgroundRelativeLayout;

/**
 * Removes the view on both end and cancel, so a cancelled animation still leaves nothing behind.
 */
public class ViewRemoveListener extends AnimatorListenerAdapter {
        public final LauncherMonitorBackgroundRelativeLayout layout;
        public final ImageView view;

        public ViewRemoveListener(LauncherMonitorBackgroundRelativeLayout layout, ImageView view) {
            this.layout = layout;
            this.view = view;
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            layout.removeView(view);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            layout.removeView(view);
        }
    }
