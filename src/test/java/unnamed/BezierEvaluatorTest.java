package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.PointF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BezierEvaluatorTest {

    @Test
    public void curveRunsFromStartToEndThroughControls() {
        // Controls (0,8) and (8,8) with ends (0,0) and (8,0). At t = 0.5 the cubic gives x = (0 +
        // 3·0 + 3·8 + 8) / 8 = 4 and y = (0 + 3·8 + 3·8 + 0) / 8 = 6.
        BezierEvaluator evaluator = new BezierEvaluator(new PointF(0, 8), new PointF(8, 8));
        PointF start = new PointF(0, 0);
        PointF end = new PointF(8, 0);
        PointF atStart = (PointF) evaluator.evaluate(0f, start, end);
        PointF middle = (PointF) evaluator.evaluate(0.5f, start, end);
        PointF atEnd = (PointF) evaluator.evaluate(1f, start, end);
        assertEquals(0f, atStart.x, 1e-5f);
        assertEquals(0f, atStart.y, 1e-5f);
        assertEquals(4f, middle.x, 1e-5f);
        assertEquals(6f, middle.y, 1e-5f);
        assertEquals(8f, atEnd.x, 1e-5f);
        assertEquals(0f, atEnd.y, 1e-5f);
    }
}
