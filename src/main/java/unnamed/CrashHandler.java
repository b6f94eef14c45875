package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Crash logs: where they are kept, when they may be reported and where they are sent. The
 * reporter and policy are set from the error-report config; without them nothing is sent.
 */
public class CrashHandler {
    public static ReportPolicy reportPolicy;
    public static Reporter reporter;

    /** Decides from the last report time and the report count whether to report now. */
    public interface ReportPolicy {
        /**
         * lastReportTime comes from System.currentTimeMillis when the last report was sent.
         */
        boolean shouldReport(long lastReportTime, int reportCount);
    }

    /** Posts a crash log as text to the error-report URL. */
    public static class Reporter {
        public final String url;

        public Reporter(String url) {
            this.url = url;
        }

        public boolean send(String crashLog) throws IOException {
            Request request = new Request.Builder().url(url)
                    .post(RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), crashLog)).build();
            // The response is closed here. Only 2xx status codes count as sent.
            try (Response response = JsonBuilder.getOkHttpClient().newCall(request).execute()) {
                return response.isSuccessful();
            }
        }
    }

    public static File getCrashDir() {
        File dir = new File(AppContextHolder.context.getFilesDir(), "crash");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Sends the log. Once sent, it is kept as "crash_reported" (so it isn't sent twice), the
     * pending "crash_report" is deleted and the report time and count are saved. A failed send
     * keeps the log for next time.
     */
    public static void sendCrashLog(String crashLog) {
        // reporter must already be set, because only IOException is caught here.
        try {
            if (!reporter.send(crashLog)) {
                Logger.warn("CrashHandler", "sendCrashLog refused");
                return;
            }
            File dir = getCrashDir();
            // "crash_reported" is written before the pending log is deleted. If that write fails,
            // "crash_report" stays and the report time and count are left unchanged.
            try (FileOutputStream out = new FileOutputStream(new File(dir, "crash_reported"))) {
                out.write(crashLog.getBytes(StandardCharsets.UTF_8));
            }
            AppUtils.deleteFile(new File(dir, "crash_report"));
            Analytics.putLong("last_report_crash_time", System.currentTimeMillis(), null);
            // The count rises by one per successful send, starting from 0.
            Analytics.putInt("report_crash_count", Analytics.getInt("report_crash_count", 0) + 1, null);
        } catch (IOException e) {
            Logger.error("CrashHandler", "sendCrashLog failed: ", e);
        }
    }
}
