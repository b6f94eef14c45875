package unnamed;

/**
 * A failed request, handed on in place of an ad.
 */
public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        // Used in logs. The message is printed as given, null included.
        return "AdError{code=" + code + ", message='" + message + "'}";
    }
}
