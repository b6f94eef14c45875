package unnamed;

import java.net.URI;

/**
 * The hosts the app talks to: the mid-end's IPv4 and IPv6 hosts and the stat host. The names the
 * code gives are not used: the "app.host" setting (a system property, 127.0.0.1 unless set; it may
 * carry a port) points each of them at this machine.
 */
public class HostConfig {
    public static String host;
    public static String host6;
    public static String statHost;

    public static String localHost() {
        // Read on every call, so a property changed later takes effect at once.
        return System.getProperty("app.host", "127.0.0.1");
    }

    public static void setHosts(String host, String host6, String statHost) {
        Logger.debug("HostConfig", "hosts ", host, ", ", host6, ", ", statHost, " served by ", localHost());
        HostConfig.host = HostConfig.host6 = HostConfig.statHost = localHost();
        Urls.setHosts(HostConfig.host, HostConfig.host6);
    }

    /** The URL with its host and port replaced by the local host. */
    public static String toLocal(String url) {
        URI uri = URI.create(url);
        String query = uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery();
        // Only scheme, path and query survive; user info, port and fragment are dropped.
        // URI.create throws on a malformed URL.
        return uri.getScheme() + "://" + localHost() + uri.getRawPath() + query;
    }
}
