package unnamed;

public class AdCacheItem extends AdItemBase {
    public final AdAd ad;
    public int index;

    public AdCacheItem(AdAd ad, int index) {
        this.ad = ad;
        this.index = index;
    }

    @Override
    public int getMaxLength() {
        // Every cache item reports the same fixed limit of 4096.
        return 4096;
    }
}
