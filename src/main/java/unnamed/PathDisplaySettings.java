package unnamed;

/**
 * Whether file lists hide each file's path.
 */
public class PathDisplaySettings {
    private static final PathDisplaySettings INSTANCE = new PathDisplaySettings();

    /**
     * This field is unsynchronised and defaults to false, so paths show until it is set.
     */
    public boolean pathHidden;

    public static PathDisplaySettings getInstance() {
        return INSTANCE;
    }

    public boolean isPathHidden() {
        return pathHidden;
    }
}
