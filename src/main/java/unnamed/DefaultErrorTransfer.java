package unnamed;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Hands an uncaught crash on as a crash log: the stack trace is written to the crash dir's
 * "crash_report", which CrashReportTask sends later, unless the config ignores its message. The
 * crash then goes on to the handler that was there before.
 */
public class DefaultErrorTransfer implements Thread.UncaughtExceptionHandler {
    public ErrorReportConfig config;
    public Thread.UncaughtExceptionHandler previous;

    public void install(ErrorReportConfig config) {
        this.config = config;
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Installing again only swaps the config. It never makes previous this handler, which
        // would call itself without end.
        if (current != this) {
            previous = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        String crashLog = Log.getStackTraceString(error);
        // config must already be set by install.
        if (!config.isIgnored(crashLog)) {
            // Each crash overwrites "crash_report", so only the latest unsent crash is kept.
            try (FileOutputStream out = new FileOutputStream(new File(CrashHandler.getCrashDir(), "crash_report"))) {
                out.write(crashLog.getBytes(StandardCharsets.UTF_8));
            } catch (Exception e) {
                // Write failures are swallowed so that the previous handler still gets the crash.
                Logger.error("DefaultErrorTransfer", "write crash log failed: ", e);
            }
        }
        if (previous != null) {
            previous.uncaughtException(thread, error);
        }
    }
}
