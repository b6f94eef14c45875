package unnamed;

/**
 * A module that ModuleManager builds when its flag in ModuleConfig is set.
 */
public class SecondaryModule {
    /**
     * The manager that built this module.
     */
    public final ModuleManager manager;

    public SecondaryModule(ModuleManager manager) {
        this.manager = manager;
    }
}
