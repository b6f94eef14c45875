package unnamed;

/**
 * Opens the user protocol and privacy pages that ProtocolConfig names.
 */
public class ProtocolHandler {
}
