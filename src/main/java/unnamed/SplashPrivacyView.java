package unnamed;

/**
 * The splash privacy view that SystemStateUtils.splashDialog holds until privacy is accepted.
 */
public interface SplashPrivacyView {
}
