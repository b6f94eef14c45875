package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.da.business.middle.server.MidEndServer;

import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (see README): Robolectric creates the application from the manifest, then the
 * launcher screen opens; each screen's visible content is printed. The run agrees to the privacy
 * view, then starts the app a second time.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = open("first run", launcher);
        // The mid-end stand-in answers the activation that start-up begins.
        MidEndServer server = new MidEndServer(0).start();
        // Set before the agree click, since that click begins the activation this host answers.
        System.setProperty("app.host", "127.0.0.1:" + server.getPort());
        screen.findViewById(com.talrobex.function.R.id.privacy_agree).performClick();
        // Runs the main-thread work the agree click posted, including starting the next screen.
        shadowOf(Looper.getMainLooper()).idle();
        open("after agreeing", shadowOf(screen).getNextStartedActivity());
        // Start-up submitted the activation to the mid-end engine's pool: its outcome is in once
        // the pool is idle.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) MidEndManager.Holder.INSTANCE.client.engine.executor;
        // Polls every 20 ms while any task is active, for at most 60 s (60_000_000_000 ns). It
        // goes on to print even if the pool never idles.
        for (long end = System.nanoTime() + 60_000_000_000L; pool.getActiveCount() > 0 && System.nanoTime() < end; ) {
            Thread.sleep(20);
        }
        System.out.println("start-up: sdk " + AppBootstrap.sdkInitialized + ", process " + AppBootstrap.processInitialized
                + ", daemon started " + DaemonManager.getInstance().started + ", mid-end activated " + InitTask.isDone());
        // The second start runs with neither the server nor the host property.
        server.stop();
        System.clearProperty("app.host");
        open("second start", launcher);
    }

    /** Opens the intent's screen, follows a screen that hands on at once, and prints what shows. */
    private static Activity open(String when, Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // A screen that finished and started another is followed recursively, so a chain of such
        // screens prints only its last one.
        if (activity.isFinishing() && next != null) {
            System.out.println("== " + when + ": " + activity.getClass().getSimpleName() + " goes on");
            return open(when, next);
        }
        System.out.println("== " + when + ": " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "  ");
        return activity;
    }

    private static void print(View view, String indent) {
        // Hidden views and their whole subtree are skipped, INVISIBLE and GONE alike.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof ImageView) {
            System.out.println(indent + "ImageView");
        }
        if (view instanceof ViewGroup) {
            // Children keep the parent's indent, so the output is a flat list in layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
