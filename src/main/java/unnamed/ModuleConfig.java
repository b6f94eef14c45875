package unnamed;

/**
 * Which modules the app runs. apply() builds the ModuleManager for this config.
 */
public class ModuleConfig {
    public boolean primaryEnabled;
    public boolean secondaryEnabled;
    public boolean autoStartEnabled;

    public void apply() {
        ModuleManager.instance = new ModuleManager(this);
    }
}
