package unnamed;

/**
 * The power state as the ":work" process holds it. The manager is its own PowerStateInfo, so a
 * value set through getPowerStateInfo() is read back as powerValue.
 */
public class PowerStateManager extends PowerStateInfo {
    private static final PowerStateManager INSTANCE = new PowerStateManager();

    public static PowerStateManager getInstance() {
        return INSTANCE;
    }

    public PowerStateInfo getPowerStateInfo() {
        // Returns the singleton itself, not a copy, so changes made through it change the manager.
        return this;
    }
}
