package unnamed;

/**
 * The app's power helper (see SystemStateUtils.getPowerHelper).
 */
public interface PowerHelper {
}
