package unnamed;

import android.graphics.Path;
import android.graphics.RectF;

/**
 * How a shape's corners are drawn: each corner replaces the square corner of a rectangle over a
 * given size along both of its edges.
 */
public abstract class CornerStyle {

    /**
     * Continues {@code path} round the corner of {@code bounds} numbered {@code corner} (0 top left,
     * then clockwise), leaving {@code size} of each edge for the corner.
     */
    public void addCorner(Path path, RectF bounds, int corner, float size) {
        // For example, bounds 0,0,100,100 with corner 2 and size 10 put the centre at 90,90 and
        // start at 360 degrees.
        float centerX = corner == 1 || corner == 2 ? bounds.right - size : bounds.left + size;
        float centerY = corner >= 2 ? bounds.bottom - size : bounds.top + size;
        // The angles run 180, 270, 360, 450: with y pointing down, each corner runs from its first
        // edge to its second edge, clockwise.
        addCorner(path, centerX, centerY, size, 180f + 90f * corner);
    }

    /**
     * Draws the corner that spans the quarter circle round ({@code centerX}, {@code centerY}) of
     * radius {@code size}, clockwise from {@code startAngle} degrees.
     */
    protected abstract void addCorner(Path path, float centerX, float centerY, float size, float startAngle);
}
