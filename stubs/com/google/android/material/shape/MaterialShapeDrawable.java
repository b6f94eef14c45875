/*
 * Stand-in for Material Components' MaterialShapeDrawable: a filled rectangle whose corners are
 * drawn in a CornerStyle, shrunk by an interpolation, and whose fill takes the elevation overlay.
 */
package com.google.android.material.shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.core.graphics.ColorUtils;

import unnamed.CornerStyle;
import unnamed.ElevationColorOverlay;

public class MaterialShapeDrawable extends Drawable {

    /** The drawable's state. */
    public static class b {
        /** The elevation overlay, or null when the drawable has none. */
        public ElevationColorOverlay b;
        /** Elevation. */
        public float o;
        /** The sum of the parents' elevations. */
        public float n;
        /** Corner size factor: 1 draws full corners, 0 square ones. */
        public float interpolation = 1f;
        public CornerStyle cornerStyle;
        public float cornerSize;
        @ColorInt
        public int fillColor;
    }

    public final b a = new b();
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF bounds = new RectF();

    public MaterialShapeDrawable(CornerStyle cornerStyle, float cornerSize, @ColorInt int fillColor) {
        a.cornerStyle = cornerStyle;
        a.cornerSize = cornerSize;
        a.fillColor = fillColor;
        n();
    }

    /** Recomputes the fill color from the elevations and the overlay, then redraws. */
    public void n() {
        int color = a.b != null ? a.b.blendOverlay(a.fillColor, a.o + a.n) : a.fillColor;
        fillPaint.setColor(color);
        invalidateSelf();
    }

    /** Sets the corner interpolation and redraws. */
    public void b(float interpolation) {
        if (a.interpolation != interpolation) {
            a.interpolation = interpolation;
            invalidateSelf();
        }
    }

    @ColorInt
    public int getResolvedFillColor() {
        return fillPaint.getColor();
    }

    @Override
    public void draw(Canvas canvas) {
        bounds.set(getBounds());
        float size = Math.min(a.cornerSize * a.interpolation, Math.min(bounds.width(), bounds.height()) / 2f);
        path.rewind();
        for (int corner = 0; corner < 4; corner++) {
            a.cornerStyle.addCorner(path, bounds, corner, size);
        }
        path.close();
        canvas.drawPath(path, fillPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Overwrites the fill color's own alpha; Material keeps alpha apart and multiplies it into
        // the fill when drawing.
        a.fillColor = ColorUtils.setAlphaComponent(a.fillColor, alpha);
        n();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
