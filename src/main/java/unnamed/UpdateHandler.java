package unnamed;

/**
 * Handles the app update that AppEnv describes.
 */
public class UpdateHandler {
}
