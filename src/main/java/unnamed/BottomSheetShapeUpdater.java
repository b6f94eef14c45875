/*
 * Animator listener that passes each animated float to the bottom sheet's shape drawable through
 * its b method, and does nothing while the behavior has no drawable.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.shape.MaterialShapeDrawable;

/**
 * Passes the animated value to the {@link MaterialShapeDrawable} of a {@link BottomSheetBehavior}.
 */
public class BottomSheetShapeUpdater implements ValueAnimator.AnimatorUpdateListener {

  public final BottomSheetBehavior behavior;

  public BottomSheetShapeUpdater(BottomSheetBehavior behavior) {
    this.behavior = behavior;
  }

  @Override
  public void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {
    // The cast needs the animator to produce Float values; any other value type throws
    // ClassCastException.
    float interpolation = (Float) valueAnimator.getAnimatedValue();
    MaterialShapeDrawable drawable = this.behavior.materialShapeDrawable;
    if (drawable != null) {
      drawable.b(interpolation);
    }
  }
}
