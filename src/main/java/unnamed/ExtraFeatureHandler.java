package unnamed;

/**
 * Handles the extra features of the main-process modules.
 */
public class ExtraFeatureHandler {
}
