package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.power.sjsdw8d64dh.R;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.InetAddress;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final MockWebServer server = new MockWebServer();
    private File file;
    private DialogHost host;

    @Before
    public void setUp() throws Exception {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        // The download runs on the test thread; its results still reach the dialog through the main looper.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // Loopback on a free port.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        file = new File(folder.getRoot(), "app.apk");
        host = new DialogHost(Robolectric.setupActivity(Activity.class), server.url("/app.apk").toString(), file.getPath());
    }

    @After
    public void tearDown() throws Exception {
        // Restores the real schedulers so later tests are not run on the trampoline.
        RxJavaPlugins.reset();
        server.shutdown();
    }

    /**
     * Starts the download, then runs what it posted to the main looper. Returns the final status
     * text.
     */
    private String download() {
        host.start();
        ShadowLooper.idleMainLooper();
        return ((TextView) host.view.findViewById(R.id.download_status)).getText().toString();
    }

    @Test
    public void downloadsToTheEndWithProgress() {
        // 5000 zero bytes: progress must reach 100, the dialog must close and the whole file must
        // be written.
        server.enqueue(new MockResponse().setBody(new Buffer().write(new byte[5000])));
        download();
        assertEquals(100, ((ProgressBar) host.view.findViewById(R.id.download_progress)).getProgress());
        assertTrue(host.finished);
        assertFalse(host.isShowing());
        assertEquals(5000, file.length());
    }

    @Test
    public void failedRequestAndMissingSpaceStopTheDownload() throws Exception {
        // The Content-Length header (Long.MAX_VALUE / 4, about 2.3e18 bytes) exceeds any free
        // space. The download stops before a file is created, whatever the one-byte body holds.
        server.enqueue(new MockResponse().setBody("x").setHeader("Content-Length", Long.MAX_VALUE / 4));
        assertEquals("Not enough storage space", download());
        assertTrue(host.stopped);
        assertFalse(file.exists());

        // With the server down the request fails. The dialog stays open and nothing counts as
        // finished.
        server.shutdown();
        assertEquals("Download failed", download());
        assertFalse(host.finished);
        assertTrue(host.isShowing());
    }

    @Test
    public void cancelLeavesNoFile() {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The user cancels while the response is on its way.
                new DialogCancelListener(host).onCancel(host);
                // The full body still arrives after the cancel, yet no file may remain.
                return new MockResponse().setBody(new Buffer().write(new byte[5000]));
            }
        });
        download();
        assertFalse(file.exists());
        assertFalse(host.finished);
        assertFalse(host.isShowing());
    }
}
