package unnamed;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;

import com.google.android.material.R;

/**
 * Blends the theme's elevation overlay color on top of the surface color, depending on an
 * elevation value, when elevation overlays are enabled in the theme.
 */
public class ElevationColorOverlay {

  public final boolean elevationEnabled;

  @ColorInt public final int overlayColor;

  @ColorInt public final int surfaceColor;

  public final float density;

  public ElevationColorOverlay(@NonNull Context context) {
    // Missing theme attributes leave overlays off and the colors at 0.
    this.elevationEnabled = ThemeUtils.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
    this.overlayColor = ThemeUtils.resolveColor(context, R.attr.elevationOverlayColor, 0);
    this.surfaceColor = ThemeUtils.resolveColor(context, R.attr.colorSurface, 0);
    // Density turns pixel elevation into dp before the log curve is applied.
    this.density = context.getResources().getDisplayMetrics().density;
  }

  /**
   * Returns the given color with the overlay blended on top if overlays are enabled and the color
   * is the surface color; otherwise returns the given color.
   */
  @ColorInt
  public int blendOverlay(@ColorInt int backgroundColor, float elevation) {
    if (elevationEnabled && isBackgroundOverlaid(backgroundColor)) {
      backgroundColor = compositeOverlayIfNeeded(backgroundColor, elevation);
    }
    return backgroundColor;
  }

  /** Returns true if the given {@code backgroundColor} is exactly the {@code colorSurface} value. */
  private boolean isBackgroundOverlaid(@ColorInt int backgroundColor) {
    // Alpha is ignored, so a translucent version of the surface color also matches.
    return ColorUtils.setAlphaComponent(backgroundColor, 255) == surfaceColor;
  }

  /**
   * Composites the {@code overlayColor} on top of the opaque {@code backgroundColor} and restores the
   * background's alpha. The overlay fraction is 0 if density or elevation is not positive.
   */
  @ColorInt
  private int compositeOverlayIfNeeded(@ColorInt int backgroundColor, float elevation) {
    float elevationOverlayAlphaFraction =
        density <= 0 || elevation <= 0f ? 0f : calculateOverlayAlphaFraction(elevation);
    int backgroundAlpha = Color.alpha(backgroundColor);
    int backgroundColorOpaque = ColorUtils.setAlphaComponent(backgroundColor, 255);
    int backgroundColorWithOverlay = ThemeUtils.layerColors(backgroundColorOpaque, overlayColor, elevationOverlayAlphaFraction);
    // The overlay is mixed onto the opaque color, and the original alpha is put back afterwards.
    return ColorUtils.setAlphaComponent(backgroundColorWithOverlay, backgroundAlpha);
  }

  /** Returns a value of at most 1 for the given {@code elevation}. */
  private float calculateOverlayAlphaFraction(float elevation) {
    // Works in dp: 8 px at density 2 is 4 dp, and log1p(4) ≈ 1.609, so (4.5 * 1.609 + 2) / 100 ≈
    // 0.092. Reaching the cap of 1 needs ln(1 + dp) ≥ 21.8.
    return Math.min(((4.5f * (float) Math.log1p(elevation / density)) + 2f) / 100f, 1f);
  }
}
