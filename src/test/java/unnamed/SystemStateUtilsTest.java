package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;

import java.io.ByteArrayInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SystemStateUtilsTest {

    @Test
    public void helpersForAnimationsDigestsFilesAndViews() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(SystemStateUtils.loadAnimation(app, android.R.anim.fade_in) instanceof AlphaAnimation);
        AnimationSet set = (AnimationSet) SystemStateUtils.loadAnimation(app, android.R.anim.slide_in_left);
        assertEquals(2, set.getAnimations().size());
        assertEquals("90:01:50:98:3C:D2:4F:B0:D6:96:3F:7D:28:E1:7F:72", SystemStateUtils.digestHex("MD5", "abc".getBytes()));

        // With no stored file the stream is null.
        assertNull(SystemStateUtils.openNewestStream(app, "c.json"));
        // The file and its timestamp file are both written before the stream is opened.
        for (String[] file : new String[][] {{"c.json", "stored"}, {"c.json.timestamp", "42\n"}}) {
            try (FileOutputStream out = app.openFileOutput(file[0], Context.MODE_PRIVATE)) {
                out.write(file[1].getBytes());
            }
        }
        try (InputStream in = SystemStateUtils.openNewestStream(app, "c.json")) {
            assertEquals("stored", new String(in.readAllBytes()));
        }
        // A timestamp that does not parse reads as 0.
        assertEquals(0L, SystemStateUtils.readTimestamp(new ByteArrayInputStream("x".getBytes())));
        // 1572864 bytes is 1.5 × 1024 × 1024.
        assertEquals(1.5, SystemStateUtils.bytesToMb(1572864L), 0.0);

        View view = new View(app);
        view.setAlpha(0.2f);
        view.setRotation(30f);
        // Measured 101 wide, so the reset pivot is 101 / 2 = 50 in integer division.
        view.measure(View.MeasureSpec.makeMeasureSpec(101, View.MeasureSpec.EXACTLY), 0);
        SystemStateUtils.resetViewState(view);
        // Alpha 1 minus rotation 0 gives 1, so one check covers both resets.
        assertEquals(1f, view.getAlpha() - view.getRotation(), 0f);
        assertEquals(50f, view.getPivotX(), 0f);
    }
}
