package unnamed;

/**
 * The push settings of the process that PushManager runs in.
 */
public class PushSettings {
    public final String processName;

    /**
     * The process name is fixed at construction.
     */
    public PushSettings(String processName) {
        this.processName = processName;
    }
}
