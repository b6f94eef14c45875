/*
 * Interpolates a point on a cubic Bézier curve for property animation, between the animator's
 * start and end PointF, bent by the two control points given at construction.
 */
package unnamed;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierEvaluator implements TypeEvaluator {
    public PointF control1;
    public PointF control2;

    public BezierEvaluator(PointF firstControl, PointF secondControl) {
        control1 = firstControl;
        control2 = secondControl;
    }

    @Override
    public Object evaluate(float t, Object startValue, Object endValue) {
        PointF p0 = (PointF) startValue;
        PointF p3 = (PointF) endValue;
        PointF ans = new PointF();
        // At t = 0.5 the four weights are 0.125, 0.375, 0.375 and 0.125, which sum to 1.
        float omt = (1 - t);
        ans.x = (omt * omt * omt * (p0.x))
                + (3 * omt * omt * t * (control1.x))
                + (3 * omt * t * t * (control2.x))
                + (t * t * t * (p3.x));

        ans.y = (omt * omt * omt * (p0.y))
                + (3 * omt * omt * t * (control1.y))
                + (3 * omt * t * t * (control2.y))
                + (t * t * t * (p3.y));

        return ans;
    }
}
