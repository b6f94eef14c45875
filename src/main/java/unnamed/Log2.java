package unnamed;

/**
 * The mid-end's log, written through MidEndLog's printers.
 */
public final class Log2 {

    public static void log(String tag, String message) {
        // Logged at INFO with no throwable.
        MidEndLog.print(MidEndLog.Level.INFO, tag, message, null);
    }

    /** Formats only when arguments are given, so a message holding '%' prints as it is. */
    public static void debug(String tag, String format, Object... args) {
        MidEndLog.print(MidEndLog.Level.DEBUG, tag, args.length == 0 ? format : String.format(format, args), null);
    }

    public static void error(String tag, Throwable error) {
        // A throwable without a message logs the text "null".
        MidEndLog.print(MidEndLog.Level.ERROR, tag, String.valueOf(error.getMessage()), error);
    }
}
