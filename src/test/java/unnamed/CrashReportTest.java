package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talrobex.battery.home.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class CrashReportTest {
    private MockWebServer server;
    private File crashLog;

    @Before
    public void setUp() throws IOException {
        // Cleared so nothing a previous test stored through Prefs carries over into this one.
        Prefs.sharedPrefsCache.clear();
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        server = new MockWebServer();
        // Port 0 lets the system pick a free port, bound to loopback only.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        CrashHandler.reporter = new CrashHandler.Reporter(server.url("/report").toString());
        // Reports stop after the second.
        CrashHandler.reportPolicy = (lastReportTime, reportCount) -> reportCount < 2;
        // Every test starts with one unsent crash log holding "boom".
        crashLog = new File(CrashHandler.getCrashDir(), "crash_report");
        write(crashLog, "boom");
    }

    @After
    public void tearDown() throws IOException {
        // The reporter and policy are static, so they are cleared to keep later tests from posting
        // to a stopped server.
        CrashHandler.reporter = null;
        CrashHandler.reportPolicy = null;
        server.shutdown();
    }

    private static void write(File file, String text) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes("UTF-8"));
        }
    }

    @Test
    public void mainScreenSendsNewCrashLog() throws Exception {
        server.enqueue(new MockResponse());
        Robolectric.buildActivity(MainActivity.class).create();
        // takeRequest waits up to 10 s, so the check still holds if the report is sent off the
        // main thread.
        assertEquals("boom", server.takeRequest(10, TimeUnit.SECONDS).getBody().readUtf8());
    }

    @Test
    public void sentLogIsNotSentAgain() throws IOException {
        server.enqueue(new MockResponse());
        new CrashReportTask(null).run();
        assertEquals(1, server.getRequestCount());
        assertFalse(crashLog.exists());
        assertEquals(1, Analytics.getInt("report_crash_count", 0));

        // The same text is written again. The task deletes it without a second request, though the
        // policy would allow one (count 1 < 2).
        write(crashLog, "boom");
        new CrashReportTask(null).run();
        assertEquals(1, server.getRequestCount());
        assertFalse(crashLog.exists());
    }

    @Test
    public void failedOrRefusedReportKeepsLog() throws IOException {
        // A 500 answer counts as a failure: the log stays and the count stays 0.
        server.enqueue(new MockResponse().setResponseCode(HttpURLConnection.HTTP_INTERNAL_ERROR));
        new CrashReportTask(null).run();
        assertTrue(crashLog.exists());
        assertEquals(0, Analytics.getInt("report_crash_count", 0));

        // With the server down the connection fails, and the log is still kept.
        server.shutdown();
        new CrashReportTask(null).run();
        assertTrue(crashLog.exists());

        // A count of 2 makes the policy from setUp refuse, since 2 < 2 is false.
        Analytics.putInt("report_crash_count", 2, null);
        // A fresh server, so any request that got through would be counted.
        server = new MockWebServer();
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        CrashHandler.reporter = new CrashHandler.Reporter(server.url("/report").toString());
        new CrashReportTask(null).run();
        assertEquals(0, server.getRequestCount());
        assertTrue(crashLog.exists());
    }
}
