package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * StringBuilder helpers used for log lines and thread names.
 */
public class StringUtils {

    public static StringBuilder newBuilder() {
        return new StringBuilder();
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder appendParts(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            // A null part appends as "null".
            builder.append(part);
        }
        return builder;
    }

    /** Appends the last part and logs the whole line under the tag. */
    public static String appendAndLog(StringBuilder builder, Object last, String tag) {
        // Mutates the builder; the line keeps whatever it already held.
        String line = builder.append(last).toString();
        Logger.log(tag, line);
        return line;
    }

    /** Appends the counter's next value, e.g. "pool#" and 1 give "pool#1". */
    public static String appendNext(AtomicInteger counter, StringBuilder builder) {
        // getAndIncrement gives the value before the increment, so a fresh counter starts at 0.
        return builder.append(counter.getAndIncrement()).toString();
    }
}
