package unnamed;

/**
 * The user protocol and privacy pages' settings.
 */
public class ProtocolConfig {
    public final ProtocolHandler handler;

    public ProtocolConfig(Builder builder) {
        // The handler is copied once, so later changes to the builder do not reach this config.
        handler = builder.handler;
    }

    public static class Builder {
        public ProtocolHandler handler;
    }
}
