/*
 * Turns one ad bidding attempt into an RxJava source. On subscribe it checks its request, slot
 * config and ad type, logs a try event, and starts the load that matches the ad type, with itself
 * as the callback. Results come back through onSuccess, which tags the ad with the slot info
 * before emitting it, or through onFailed, which logs and emits a BiddingError. Every outcome,
 * including bad parameters or an unknown type, goes out through onNext, so the observer gets
 * errors as values and not through onError.
 */
package unnamed;

import android.text.TextUtils;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import java.util.Locale;

public class BiddingObservable implements ObservableSource<Object>, AdCallback2 {
    public Observer<? super Object> observer;
    public final AdRequest request;
    public final AdSlot2.AdSlotConfig slotConfig;
    public final String adType;



    @Override
    public void onSuccess(AdAd ad) {
        // Copies the slot info onto the loaded ad before passing it on, so code downstream can
        // tell which slot it came from.
        ad.slotInfo = slotConfig.slotInfo;
        observer.onNext(ad);
    }

    @Override
    public void subscribe(Observer<? super Object> observer) {
        // Stored first so the parameter error below can be delivered. onSuccess and onFailed also use
        // it, so they need subscribe to have run.
        this.observer = observer;
        if (request == null || slotConfig == null || TextUtils.isEmpty(adType)) {
            this.observer.onNext(new AdError(-1, "params is error"));
            return;
        }
        // The event label is the ad type, then the label toLabel gives for the request's sdk, then
        // try_bidding, joined by underscores.
        ServiceLocator.Holder.INSTANCE.reporter.logEvent("hierarchy", String.format(Locale.getDefault(), "%s_%s_try_bidding", adType, AdCacheCallback.toLabel(request.sdk)));
        switch (adType) {
            case "full_screen_video_ad": {
                AdLoaderProvider provider = new AdLoaderProvider();
                // prepare is called for the request's sdk before its loader is fetched, as in
                // every loader-based case below.
                ServiceLocator.Holder.INSTANCE.prepare(request.sdk);
                provider.getLoader(request.sdk).loadFullScreenVideo(request, this);
                break;
            }
            case "feed":
            case "small_feed":
                // feed and small_feed share this path, which goes through the service locator's
                // loadFeed and skips prepare and AdLoaderProvider.
                ServiceLocator.Holder.INSTANCE.loadFeed(request, this);
                break;
            case "reward_video": {
                AdLoaderProvider provider = new AdLoaderProvider();
                ServiceLocator.Holder.INSTANCE.prepare(request.sdk);
                provider.getLoader(request.sdk).loadRewardVideo(request, this);
                break;
            }
            case "full_screen_interstitial":
            case "interstitial": {
                AdLoaderProvider provider = new AdLoaderProvider();
                ServiceLocator.Holder.INSTANCE.prepare(request.sdk);
                provider.getLoader(request.sdk).loadInterstitial(request, this);
                break;
            }
            case "splash": {
                AdLoaderProvider provider = new AdLoaderProvider();
                ServiceLocator.Holder.INSTANCE.prepare(request.sdk);
                provider.getLoader(request.sdk).loadSplash(request, this);
                break;
            }
            case "stream": {
                AdLoaderProvider provider = new AdLoaderProvider();
                ServiceLocator.Holder.INSTANCE.prepare(request.sdk);
                provider.getLoader(request.sdk).loadStream(request, this);
                break;
            }
            default:
                // An unknown type ends the attempt at once with an AdError value, and no loader is
                // called.
                this.observer.onNext(new AdError(-1, StringUtils.newBuilder("unknown ad type: ").append(adType).toString()));
                break;
        }
    }

    @Override
    public void onFailed(int code, String message) {
        // The failure event uses the same label pattern as the try event, with fail and the error
        // code added.
        ServiceLocator.Holder.INSTANCE.reporter.logEvent("hierarchy", String.format(Locale.getDefault(), "%s_%s_fail_%d_bidding", adType, AdCacheCallback.toLabel(request.sdk), code));
        observer.onNext(new BiddingError(message, code));
    }

    /**
     * The constructor keeps neither argument, so observers can tell a failure only by its type.
     */
    public static class BiddingError {
        public BiddingError(String message, int code) {
        }
    }

    public BiddingObservable(AdRequest adRequest, String adType, AdSlot2.AdSlotConfig adSlotConfig) {
        this.request = adRequest;
        this.adType = adType;
        this.slotConfig = adSlotConfig;
    }
  }
