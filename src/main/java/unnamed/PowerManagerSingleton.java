package unnamed;

import android.content.Context;
import android.os.PowerManager;

/**
 * The one power helper of the process, over the system's PowerManager.
 */
public class PowerManagerSingleton implements PowerHelper, PowerHelperCompat {
    public static PowerManagerSingleton instance;

    public final Context context;
    public final PowerManager powerManager;

    public PowerManagerSingleton(Context context) {
        this.context = context;
        this.powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
    }
}
