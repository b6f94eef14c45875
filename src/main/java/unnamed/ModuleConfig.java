package unnamed;

/**
 * Which modules the app runs, and the configs that start-up hands them. apply() puts the set
 * configs in force and builds the ModuleManager for this config.
 */
public class ModuleConfig {
    public boolean primaryEnabled;
    public boolean secondaryEnabled;
    public boolean autoStartEnabled;

    public boolean debug;
    public BrandConfig brand;
    public DefaultEventTimeSource timeSource;
    public DefaultErrorTransfer errorTransfer;
    public ErrorReportConfig errorConfig;
    public AppEnv updateConfig;
    public ProtocolConfig protocolConfig;
    public BatteryEnvironment batteryConfig;
    public MessageBoxConfig messageBoxConfig;
    public Router router;
    public TimeSourceHolder timeConfig;
    public ExtraFeatureHandler extraHandler;
    public StatConfig statConfig;

    /**
     * Configs left null are skipped. The ModuleManager is always rebuilt, and built last, so it
     * sees the error, stat and message box configs already in force.
     */
    public void apply() {
        if (errorConfig != null) {
            errorConfig.apply(brand, errorTransfer);
        }
        if (statConfig != null) {
            // A set statConfig replaces the shared instance; a null one leaves the previous
            // instance in place.
            StatConfig.instance = statConfig;
        }
        if (messageBoxConfig != null) {
            messageBoxConfig.apply();
        }
        ModuleManager.instance = new ModuleManager(this);
    }
}
