package unnamed;

/**
 * The ad shield's rules, which the components check against (AdManager loads the saved one).
 */
public class ShieldConfig {

    /**
     * No rules ship with the app: without a loaded config there is none.
     */
    public static ShieldConfig getDefault() {
        return null;
    }
}
