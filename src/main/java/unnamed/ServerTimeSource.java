package unnamed;

/**
 * The server's time, for the time config.
 */
public class ServerTimeSource {
}
