package unnamed;

import android.graphics.Path;

/**
 * Corners cut off by a straight line.
 */
public class CutCornerStyle extends CornerStyle {

    @Override
    protected void addCorner(Path path, float centerX, float centerY, float size, float startAngle) {
        double start = Math.toRadians(startAngle);
        double end = Math.toRadians(startAngle + 90f);
        float startX = centerX + size * (float) Math.cos(start);
        float startY = centerY + size * (float) Math.sin(start);
        // Only the first corner starts the outline. Later corners draw the straight edge from the
        // previous corner.
        if (path.isEmpty()) {
            path.moveTo(startX, startY);
        } else {
            path.lineTo(startX, startY);
        }
        // For example, corner 0 of 0,0,100,100 with size 10 cuts from 0,10 to 10,0.
        path.lineTo(centerX + size * (float) Math.cos(end), centerY + size * (float) Math.sin(end));
    }
}
