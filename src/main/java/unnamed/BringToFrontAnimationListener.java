/*
 * Keeps an ad's image above its animation and the text views above the image, restacking them in a
 * fixed order each time an animation repeats.
 */
package unnamed;

import android.view.animation.Animation;
import android.widget.ImageView;

import com.talrobex.battery.business.ad.config.MotionGeneralAdImpl;

public class BringToFrontAnimationListener implements Animation.AnimationListener {
    public final MotionGeneralAdImpl.ViewHolder container;
    public final ImageView imageView;

    public BringToFrontAnimationListener(MotionGeneralAdImpl.ViewHolder container, ImageView imageView) {
        this.container = container;
        this.imageView = imageView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // Each bringToFront moves a view to the end of its parent's drawing order, so the last
        // call wins: when the views share a parent, the content view ends on top, then title, logo
        // and image. Start and end do nothing.
        imageView.bringToFront();
        container.logoView.bringToFront();
        container.titleView.bringToFront();
        container.contentView.bringToFront();
    }
}
