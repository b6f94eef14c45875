package unnamed;

import com.talrobex.ad.cache.AdBridgeLoader;

/**
 * Plain holder for two ads and their loader. It has no logic.
 */
public class AdCacheHolder {
    public AdAd firstAd;
    public AdAd secondAd;
    public AdBridgeLoader loader;
}
