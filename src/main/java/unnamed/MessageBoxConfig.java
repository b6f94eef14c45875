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

    /**
     * Builder fields left unset give a null channel and zero icons.
     */
    public MessageBoxConfig(Builder builder) {
        channelId = builder.channelId;
        largeIcon = builder.largeIcon;
        smallIcon = builder.smallIcon;
        service = builder.service;
    }

    /** The message box posts its summary in this channel with these icons. */
    public void apply() {
        // The small icon is passed before the large one, the reverse of the field order.
        CleanNotificationManager.getInstance().setChannelAndIcons(channelId, smallIcon, largeIcon);
    }

    public static class Builder {
        public String channelId;
        public int largeIcon;
        public int smallIcon;
        public MessageBoxService service;
    }
}
