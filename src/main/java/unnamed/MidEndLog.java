package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The mid-end's log: each line goes to every printer. Until start-up sets its own printers, one
 * prints everything to logcat. Debug lines are dropped while enabled is false.
 */
public class MidEndLog {
    public enum Level {
        DEBUG, INFO, ERROR
    }

    /**
     * This flag is volatile, so logging threads see a change at once. It only gates DEBUG lines;
     * INFO and ERROR always print.
     */
    public static volatile boolean enabled = true;

    /**
     * The list is copy-on-write, so printers can be reset or added while another thread prints.
     */
    private static final List<LogPrinter> printers = new CopyOnWriteArrayList<>();

    static {
        printers.add(new LogPrinter.Logcat(Level.DEBUG));
    }

    public static void reset() {
        // After reset nothing prints, not even to logcat, until a printer is added.
        printers.clear();
    }

    public static void addPrinter(LogPrinter printer) {
        printers.add(printer);
    }

    public static void print(Level level, String tag, String message, Throwable error) {
        if (level == Level.DEBUG && !enabled) {
            return;
        }
        for (LogPrinter printer : printers) {
            printer.print(level, tag, message, error);
        }
    }
}
