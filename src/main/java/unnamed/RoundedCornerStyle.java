package unnamed;

import android.graphics.Path;

/**
 * Corners drawn as quarter circles.
 */
public class RoundedCornerStyle extends CornerStyle {

    @Override
    protected void addCorner(Path path, float centerX, float centerY, float size, float startAngle) {
        // A 90-degree arc of radius size; false joins it by a line.
        path.arcTo(centerX - size, centerY - size, centerX + size, centerY + size, startAngle, 90f, false);
    }
}
