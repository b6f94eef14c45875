package unnamed;

/**
 * The product's brand name; it is also the token of the error-report URL.
 */
public class BrandConfig {
    /**
     * While this is null, CleanSdkInitializer passes a null SDK environment.
     */
    public static BrandConfig instance;

    public final String name;

    public BrandConfig(String name) {
        this.name = name;
    }
}
