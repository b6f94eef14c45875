package unnamed;

/**
 * Hands out the loader of a unit's network (AdRequest.sdk, AdTypeConfig.sdk): 1 is TT, 3 is
 * Baidu.
 */
public class AdLoaderProvider {
    public static final int SDK_TT = 1;
    public static final int SDK_BAIDU = 3;

    /**
     * Returns a new loader on every call. An unknown network gives null, which callers must check.
     */
    public AdLoader getLoader(int sdk) {
        switch (sdk) {
            case SDK_TT:
                return new TtAdLoader();
            case SDK_BAIDU:
                return new BaiduAdLoader();
            default:
                return null;
        }
    }
}
