package unnamed;

/**
 * A one-step callback: takes a value and gives a result.
 */
public interface Callback<P, R> {
    /**
     * With Void types a callback takes no input and apply returns null.
     */
    R apply(P param);
}
