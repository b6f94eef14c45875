package unnamed;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;

import java.util.List;

/**
 * Hands on the first native ad of a GroMore load.
 */
public class NativeLoadListener extends GroMoreLoadListener<List<GMNativeAd>, BaseAdLoader> {

    public NativeLoadListener(AdRequest request, AdCallback2<BaseAdLoader> callback) {
        super(request, callback);
    }

    @Override
    protected BaseAdLoader wrap(List<GMNativeAd> result) {
        // Only the first ad is used. An empty list throws IndexOutOfBoundsException.
        return new ExpressResponseAd(result.get(0), request.adType);
    }
}
