package unnamed;

/**
 * Base of the mid-end's request sources; a source builds the handlers that RequestDispatcher posts.
 */
public abstract class BaseRequest {
}
