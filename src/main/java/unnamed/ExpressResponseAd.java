package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * A native express ad from TT, Baidu or GroMore: a view made by the network, shown over the activity.
 */
public class ExpressResponseAd extends BaseAdLoader {

    public ExpressResponseAd(TTNativeExpressAd ad, String adType) {
        super(AdCacheCallback.toLabel(AdLoaderProvider.SDK_TT));
        this.ad = ad;
        this.adType = adType;
    }

    public ExpressResponseAd(GMNativeAd ad, String adType) {
        // GroMore ads carry the fixed label "gm".
        super("gm");
        this.ad = ad;
        this.adType = adType;
    }

    /**
     * A bidding ad takes its price from the network's eCPM level divided by 100.
     */
    public ExpressResponseAd(ExpressResponse response, String adType, boolean bidding) {
        super(AdCacheCallback.toLabel(AdLoaderProvider.SDK_BAIDU));
        this.ad = response;
        this.adType = adType;
        this.bidding = bidding;
        if (bidding) {
            try {
                // The value is truncated: a level of "1250" gives a cpm of 12. An unparsable level
                // leaves cpm unchanged.
                cpm = (int) (Float.parseFloat(response.getECPMLevel()) / 100);
            } catch (NumberFormatException e) {
                Logger.warn("ad_log", "bd express cpm: ", response.getECPMLevel());
            }
        }
    }

    /** The networks' express views are ready once loaded. */
    @Override
    public void initialize(Context context) {
    }

    @Override
    public View getAdView() {
        // After release, ad is null, so this returns null and showAd returns false.
        if (ad instanceof TTNativeExpressAd) {
            return ((TTNativeExpressAd) ad).getExpressAdView();
        }
        if (ad instanceof ExpressResponse) {
            return ((ExpressResponse) ad).getExpressAdView();
        }
        if (ad instanceof GMNativeAd) {
            return ((GMNativeAd) ad).getExpressView();
        }
        return null;
    }

    @Override
    public void setListener(AdShowParams listener) {
        this.listener = listener;
    }

    @Override
    public boolean showAd(Activity activity) {
        View view = getAdView();
        if (view == null) {
            return false;
        }
        // The view is detached from any earlier parent first, since Android won't add a view that
        // still has a parent.
        destroy();
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view);
        show();
        return true;
    }

    @Override
    public void onAdError(int code, String message) {
        Logger.warn("ad_log", mark, " ", adType, " render error ", code, ": ", message);
        if (listener != null) {
            listener.onRenderFail(this);
        }
    }

    /** Takes the ad's view off the screen. */
    @Override
    public void destroy() {
        // Only removes the view; the network's ad object is left as it is.
        View view = getAdView();
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    @Override
    public void release() {
        destroy();
        // Clearing ad makes the loader unusable, because getAdView returns null from then on.
        listener = null;
        ad = null;
    }
}
