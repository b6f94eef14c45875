package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sets up the cleaning SDK in the main process. init gives CleanSdkManager the SDK environment (the
 * brand) and the callback that runs after its init; start-up then runs, on the executor, that
 * init with its daily SDK update.
 */
public class CleanSdkInitializer {
    /**
     * A single thread, so the SDK init and update steps run one at a time and in order.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void init() {
        // Without a BrandConfig the SDK environment is null.
        CleanSdkManager.sdkEnv = BrandConfig.instance == null ? null : BrandConfig.instance.name;
        CleanSdkManager.afterInitCallback = new Callback<Void, Void>() {
            @Override
            public Void apply(Void param) {
                Logger.debug("sdk", "clean sdk ready");
                return null;
            }
        };
    }
}
