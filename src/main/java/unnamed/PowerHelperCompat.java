package unnamed;

/**
 * The app's power helper under its compat type (see SystemStateUtils.getPowerHelperCompat).
 */
public interface PowerHelperCompat {
}
