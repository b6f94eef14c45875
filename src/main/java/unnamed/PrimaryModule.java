package unnamed;

/**
 * A module that ModuleManager builds when its flag in ModuleConfig is set.
 */
public class PrimaryModule {
    public final ModuleManager manager;

    /**
     * Keeps only the manager that built it.
     */
    public PrimaryModule(ModuleManager manager) {
        this.manager = manager;
    }
}
