package unnamed;

/**
 * The mid-end's one manager. It holds the client that start-up wires, and it is the listener of
 * the activation request, so a channel that the mid-end changes is applied.
 */
public class MidEndManager implements MiddleEndListener {
    /**
     * The nested holder builds INSTANCE on first access, made thread-safe by class initialisation.
     */
    public static class Holder {
        public static final MidEndManager INSTANCE = new MidEndManager();
    }

    public volatile MidEndClient client;
}
