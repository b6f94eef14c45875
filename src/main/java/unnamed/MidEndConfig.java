package unnamed;

/**
 * The mid-end's identity of this app: application, app id, package, channel, device and product.
 */
public class MidEndConfig {
    public static android.app.Application application;
    public static int appId;
    public static String packageName;
    public static String channel;
    public static String deviceId;
    public static Checker<Void, String> checker;
    public static String product;

    /**
     * init never sets application, which is assigned on its own. All fields are static, so a
     * second call overwrites every value of the first.
     */
    public static void init(int appId, String packageName, String channel, String deviceId,
            Checker<Void, String> checker, String product) {
        MidEndConfig.appId = appId;
        MidEndConfig.packageName = packageName;
        MidEndConfig.channel = channel;
        MidEndConfig.deviceId = deviceId;
        MidEndConfig.checker = checker;
        MidEndConfig.product = product;
    }
}
