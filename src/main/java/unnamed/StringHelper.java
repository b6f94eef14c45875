package unnamed;

/**
 * Finishes a log line in a builder and writes it.
 */
public class StringHelper {

    public static void appendAndLog(StringBuilder builder, String text, String tag) {
        Logger.log(tag, builder.append(text).toString());
    }
}
