package unnamed;

/**
 * One piece of device state, read once and cached; the priority orders helpers that give the
 * same kind of value.
 */
public abstract class DeviceStateHelper {
    /**
     * Null until a value is cached.
     */
    public String cachedValue;

    public abstract String getValue();

    public abstract int getPriority();
}
