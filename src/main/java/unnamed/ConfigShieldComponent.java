package unnamed;

import android.content.Context;

/**
 * The shield check of the loaded config (or of its own default config when none is loaded): ads
 * are shielded while one of the config's packages is installed. Created, it asks for the first
 * refresh.
 */
public class ConfigShieldComponent implements ShieldComponent {
    public final Context context;
    public final ShieldConfig defaultConfig;

    public ConfigShieldComponent(Context context, ShieldConfig defaultConfig) {
        this.context = context;
        this.defaultConfig = defaultConfig;
    }

    @Override
    public void onCreate() {
        ShieldAdManager.INSTANCE.refresh();
    }

    @Override
    public ShieldAdResult check(ShieldConfig config) {
        // A null config falls back to the default. With neither config there is no verdict, and
        // null is returned.
        if (config == null) {
            config = defaultConfig;
        }
        if (config == null) {
            return null;
        }
        // The first installed package shields and names itself in the result. An empty package
        // list never shields.
        for (String packageName : config.packages) {
            if (AdManager.isPackageInstalled(context, packageName)) {
                return new ShieldAdResult(true, "installed: " + packageName);
            }
        }
        return new ShieldAdResult(false, "");
    }

    @Override
    public String name() {
        return "config";
    }
}
