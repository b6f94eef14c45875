package unnamed;

/**
 * Told the push registration result, and errors such as calls made too often.
 */
public interface PushCallback {
    /**
     * One callback serves both Umeng and the system push service.
     */
    void onRegister(int code, String registerId);

    void onError(int code, String message);
}
