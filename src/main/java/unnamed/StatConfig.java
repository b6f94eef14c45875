package unnamed;

/**
 * Where analytics events go: AdStatistics.report hands each event to the uploader.
 * ModuleConfig.apply makes it the app's config.
 */
public class StatConfig {
    /**
     * Null until ModuleConfig.apply sets it.
     */
    public static StatConfig instance;

    public final StatUploader uploader;
    public final StatFilter filter;

    /**
     * Copies the builder's fields, so later builder changes don't reach this config.
     */
    public StatConfig(Builder builder) {
        uploader = builder.uploader;
        filter = builder.filter;
    }

    public static class Builder {
        public StatUploader uploader;
        public StatFilter filter;

        public StatConfig build() {
            return new StatConfig(this);
        }
    }
}
