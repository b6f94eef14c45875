package unnamed;

/**
 * Set-up that every process shares. Nothing in the app names any beyond the rest of start-up, so
 * it has none of its own.
 */
public class GlobalInitializer {
    public static void init() {
    }
}
