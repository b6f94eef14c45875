package unnamed;

/**
 * A module that ModuleManager builds when its flag in ModuleConfig is set.
 */
public class AutoStartModule {
    /**
     * Set once, from the ModuleManager that built this module.
     */
    public final ModuleManager manager;

    public AutoStartModule(ModuleManager manager) {
        this.manager = manager;
    }
}
