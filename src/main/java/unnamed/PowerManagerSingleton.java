package unnamed;

import android.content.Context;

/**
 * The one power helper of the process (see SystemStateUtils.getPowerHelper).
 */
public class PowerManagerSingleton implements PowerHelper, PowerHelperCompat {
    /**
     * The constructor never sets this field, so it stays null until assigned.
     */
    public static PowerManagerSingleton instance;

    public PowerManagerSingleton(Context context) {
    }
}
