package unnamed;

import android.util.Log;

/**
 * The mid-end's log.
 */
public final class Log2 {

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    /** Formats only when arguments are given, so a message holding '%' prints as it is. */
    public static void debug(String tag, String format, Object... args) {
        Log.d(tag, args.length == 0 ? format : String.format(format, args));
    }

    public static void error(String tag, Throwable error) {
        Log.e(tag, String.valueOf(error.getMessage()), error);
    }
}
