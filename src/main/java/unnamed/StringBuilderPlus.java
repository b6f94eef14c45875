package unnamed;

/**
 * Starts a StringBuilder with its first part.
 */
public class StringBuilderPlus {
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
