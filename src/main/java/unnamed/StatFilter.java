package unnamed;

/**
 * The stat config's event filter. No rule names events to drop, so every event is uploaded.
 */
public class StatFilter {
}
