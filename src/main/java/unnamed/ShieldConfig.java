package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad shield's rules, which the components check against (AdManager loads the saved one).
 */
public class ShieldConfig {
    /** Packages whose presence shields ads (ConfigShieldComponent). */
    public final List<String> packages = new ArrayList<>();

    /**
     * No rules ship with the app: without a loaded config there is none.
     */
    public static ShieldConfig getDefault() {
        // Callers must handle null; no default rules exist.
        return null;
    }
}
