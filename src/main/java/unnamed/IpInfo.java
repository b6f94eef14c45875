package unnamed;

import android.text.TextUtils;

/**
 * The device's public addresses, as the mid-end's IPv4 and IPv6 hosts see them.
 */
public class IpInfo {
    public volatile String primaryIp;
    public volatile String ipv6;

    /**
     * Null or empty ipv6 counts as no second address.
     */
    public boolean hasSecondaryIp() {
        return !TextUtils.isEmpty(ipv6);
    }
}
