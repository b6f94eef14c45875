package unnamed;

/**
 * The mid-end client: the dispatcher that holds its request executor and store, and the engine that
 * runs its tasks.
 */
public class MidEndClient {
    /**
     * Neither field is set here, so both stay null until assigned.
     */
    public RequestDispatcher dispatcher;
    public MidEndEngine engine;
}
