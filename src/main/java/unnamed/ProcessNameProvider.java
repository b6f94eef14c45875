package unnamed;

import android.app.Application;
import android.os.Build;

import java.io.File;

/**
 * The name of the process this code runs in, e.g. "com.example" or "com.example:work".
 */
public class ProcessNameProvider {
    private static String processName;

    public static String getProcessName() {
        if (processName == null) {
            // Application.getProcessName exists only from Android P. Older versions, or an empty
            // result, fall back to /proc/self/cmdline.
            String name = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? Application.getProcessName() : null;
            if (name == null || name.isEmpty()) {
                String cmdline = AppUtils.readFile(new File("/proc/self/cmdline"));
                name = cmdline == null ? "" : cmdline.trim();
                // cmdline is NUL-separated, so the name ends at the first NUL.
                int end = name.indexOf('\0');
                name = end >= 0 ? name.substring(0, end) : name;
            }
            if (name.isEmpty() && AppContextHolder.appInfo != null) {
                name = AppContextHolder.appInfo.processName;
            }
            // An empty result is cached too. The field is unsynchronised, so two threads may both
            // compute it.
            processName = name;
        }
        return processName;
    }
}
