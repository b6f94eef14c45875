package unnamed;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdInteractionListener;

import java.util.Set;

/**
 * An ad loaded from one ad network: the network's ad object, its type and price, and the listener
 * that hears when it shows, fails to render and closes. The network listeners call show(),
 * click(), skip(), complete(), reward() and close() as the network reports those events.
 */
public class AdAd implements TTAdInteractionListener, ApkDownloadSink {
    /** Label of the network that served the ad (AdCacheCallback.toLabel). */
    public final String mark;
    /** The network's own ad object. */
    public Object ad;
    public String adType;
    public int status;
    public int cpm;
    public boolean bidding;
    /**
     * Set by show(). AdCache treats a shown ad as no longer usable.
     */
    public boolean shown;
    public AdTypeConfig slotInfo;
    public int width;
    public int height;
    /**
     * Null after release(), so show() and close() check it before calling it.
     */
    public AdShowParams listener;
    /** The last APK download action and progress reported for the ad (ApkDownloadListener). */
    public int downloadAction;
    public int downloadProgress;

    public AdAd(String mark) {
        this.mark = mark;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setListener(AdShowParams listener) {
        this.listener = listener;
    }

    /**
     * Shows the ad over the activity. False when this kind of ad can't be shown there.
     */
    public boolean showAd(Activity activity) {
        // This base version always returns false.
        return false;
    }

    public void onPermissionResult(Activity activity, int requestCode, String permission, String message) {
    }

    public void show() {
        // The ad is marked shown before the listener hears of it, so anything the listener checks
        // already sees it as used.
        shown = true;
        if (listener != null) {
            listener.onShow(this);
        }
    }

    public void click() {
        Logger.log("ad_log", mark + " " + adType + " clicked");
    }

    public void skip() {
        Logger.log("ad_log", mark + " " + adType + " skipped");
    }

    public void complete() {
        Logger.log("ad_log", mark + " " + adType + " completed");
    }

    public void reward() {
        Logger.log("ad_log", mark + " " + adType + " rewarded");
    }

    public void close() {
        if (listener != null) {
            listener.onClose(this);
        }
    }

    public void release() {
        // Drops both references. Events that arrive later still set shown but notify nobody.
        listener = null;
        ad = null;
    }

    /**
     * The TT interaction callbacks are routed to the same methods that the other networks'
     * listeners call.
     */
    @Override
    public void onAdShow() {
        show();
    }

    @Override
    public void onVideoComplete() {
        complete();
    }

    @Override
    public void onRewardVerify() {
        reward();
    }

    @Override
    public void onAdClose() {
        close();
    }

    @Override
    public void onApkDownloadEvent(Set<String> keys, String installedPackage, int action, int progress) {
        // Only the last action and progress are kept. The keys and the installed package are
        // ignored.
        downloadAction = action;
        downloadProgress = progress;
    }
}
