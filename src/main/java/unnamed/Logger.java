package unnamed;

import android.util.Log;

/**
 * The app's log front: every call writes one line to android.util.Log under the given tag. The
 * messages are joined without separators; a Throwable among them is also logged with its stack
 * trace at error level.
 */
public class Logger {

    public enum LogLevel {
        DEBUG
    }

    public static void debug(String tag, Object... messages) {
        Log.d(tag, join(messages));
    }

    public static void log(String tag, Object... messages) {
        Log.i(tag, join(messages));
    }

    public static void warn(String tag, Object... messages) {
        Log.w(tag, join(messages));
    }

    public static void error(String tag, Object... messages) {
        // With several Throwables, the last one is the one whose stack trace is logged.
        Throwable throwable = null;
        for (Object message : messages) {
            if (message instanceof Throwable) {
                throwable = (Throwable) message;
            }
        }
        Log.e(tag, join(messages), throwable);
    }

    private static String join(Object[] messages) {
        StringBuilder builder = new StringBuilder();
        // A null array logs an empty line.
        if (messages != null) {
            for (Object message : messages) {
                // Null elements print as "null"; Throwables also appear as their toString text.
                builder.append(message);
            }
        }
        return builder.toString();
    }
}
