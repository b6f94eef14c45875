package unnamed;

/**
 * Where a batched JSON request is posted.
 */
public class AdRequestParams {
    /**
     * Fixed at construction, so every part of a batch goes to this one address.
     */
    public final String url;

    public AdRequestParams(String url) {
        this.url = url;
    }
}
