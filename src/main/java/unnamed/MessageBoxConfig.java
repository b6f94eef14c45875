package unnamed;

/**
 * The message box's notification: its channel and icons, and the service that gathers other apps'
 * notifications into it.
 */
public class MessageBoxConfig {
    public final String channelId;
    public final int largeIcon;
    public final int smallIcon;
    public final MessageBoxService service;

    public MessageBoxConfig(Builder builder) {
        channelId = builder.channelId;
        largeIcon = builder.largeIcon;
        smallIcon = builder.smallIcon;
        service = builder.service;
    }

    public static class Builder {
        public String channelId;
        public int largeIcon;
        public int smallIcon;
        public MessageBoxService service;
    }
}
