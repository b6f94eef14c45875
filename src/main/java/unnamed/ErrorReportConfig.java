package unnamed;

import java.util.HashMap;

/**
 * Crash reporting: where crash logs go, which messages are ignored and the report policy.
 * ModuleConfig.apply hands it to CrashHandler and installs the error transfer.
 */
public class ErrorReportConfig {
    public final boolean enabled;
    /** The report URL; %s takes the brand's token. */
    public final String url;
    /** Message parts mapped to whether a crash holding them is ignored. */
    public final HashMap<String, Boolean> ignoreMessages;
    public final SettingDefault settings;

    public ErrorReportConfig(Builder builder) {
        enabled = builder.enabled;
        url = builder.url;
        ignoreMessages = builder.ignoreMessages;
        settings = builder.settings;
    }

    public boolean isIgnored(String crashLog) {
        if (ignoreMessages != null) {
            for (String message : ignoreMessages.keySet()) {
                // Only entries mapped to true ignore a crash. A substring match anywhere in the
                // stack trace is enough.
                if (crashLog.contains(message) && Boolean.TRUE.equals(ignoreMessages.get(message))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Sets CrashHandler's reporter and policy and installs the transfer that records crashes. */
    public void apply(BrandConfig brand, DefaultErrorTransfer transfer) {
        // When disabled, the reporter stays unset, so nothing is sent and no crash is recorded.
        if (!enabled) {
            return;
        }
        // Without a brand, the token is empty.
        String token = brand == null ? "" : brand.name;
        CrashHandler.reporter = new CrashHandler.Reporter(HostConfig.toLocal(String.format(url, token)));
        CrashHandler.reportPolicy = settings;
        // With no transfer, the reporter is set but crashes are never recorded.
        if (transfer != null) {
            transfer.install(this);
        }
    }

    public static class Builder {
        public boolean enabled;
        public String url;
        public HashMap<String, Boolean> ignoreMessages;
        public SettingDefault settings;
    }
}
