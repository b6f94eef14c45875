package unnamed;

/**
 * An extra module slot of ModuleManager; while set it keeps the manager alive.
 */
public class ExtraModule {
}
