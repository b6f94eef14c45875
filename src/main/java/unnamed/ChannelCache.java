package unnamed;

/**
 * The channel that mid-end requests carry; null until read, and cleared when the channel changes.
 */
public final class ChannelCache {
    public static volatile String value;

    public static String get() {
        String channel = value;
        if (channel == null) {
            // A null channel is not cached, so the next call reads appInfo again.
            channel = value = AppContextHolder.appInfo.channel;
        }
        return channel;
    }
}
