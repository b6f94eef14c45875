package unnamed;

/**
 * The mid-end's module addresses: primaryModule on the IPv4 host, secondaryModule on the IPv6
 * host. Unset until the hosts are given, and then a post fails.
 */
public final class Urls {
    public static volatile String primaryModule;
    public static volatile String secondaryModule;

    public static void setHosts(String host, String host6) {
        primaryModule = "http://" + host + "/api/module";
        secondaryModule = "http://" + host6 + "/api/module";
    }
}
