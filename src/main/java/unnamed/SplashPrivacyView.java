package unnamed;

/**
 * The privacy view shown over the splash screen until privacy is accepted.
 */
public interface SplashPrivacyView {
}
