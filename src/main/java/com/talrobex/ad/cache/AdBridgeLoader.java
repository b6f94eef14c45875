package com.talrobex.ad.cache;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import unnamed.AdAd;
import unnamed.AdCallback2;
import unnamed.AdError;
import unnamed.AdRequest;
import unnamed.AdShowParams;
import unnamed.AdSlot2;
import unnamed.BiddingObservable;
import unnamed.Logger;
import unnamed.ServiceLocator;

/**
 * Loads a placement's first and second ad (AdSlot2) through the network loaders, each bid through
 * BiddingObservable, hands them to firstCallback and secondCallback, and shows them: each shown
 * ad's show, render failure and close go to adListener.
 */
public class AdBridgeLoader {
    public final Builder params;
    public final List<AdAd> ads = new ArrayList<>();
    public boolean destroyed;

    AdBridgeLoader(Builder params) {
        this.params = params;
    }

    void load() {
        // Slot 0 goes to firstCallback and slot 1 to secondCallback. Both loads start at once and
        // may finish in either order.
        List<AdSlot2.AdSlotConfig> slots = AdSlot2.get(params.context, params.placementId);
        load(slots, 0, params.firstCallback);
        load(slots, 1, params.secondCallback);
    }

    private void load(List<AdSlot2.AdSlotConfig> slots, int index, AdCallback2<AdAd> callback) {
        // A null list or too few slots fails at once with code -1. With no callback the miss goes
        // unreported.
        if (slots == null || index >= slots.size()) {
            if (callback != null) {
                callback.onFailed(-1, "no ad " + index + " for " + params.placementId);
            }
            return;
        }
        AdSlot2.AdSlotConfig slot = slots.get(index);
        AdRequest request = new AdRequest(params.context, slot.slotInfo);
        // placement and channel both take the placement id, and adType and adSlot both take the
        // slot's type.
        request.placement = request.channel = params.placementId;
        request.adType = request.adSlot = slot.adType;
        request.bidding = slot.bidding;
        Logger.log("ad_log", params.traceId, " ", params.scene, ": load ad ", index, " of ", params.placementId);
        Observable.wrap(new BiddingObservable(request, slot.adType, slot)).subscribe(item -> {
            // An ad that arrives after onDestroy is released and reported to no one. A non-ad item
            // then is dropped.
            if (destroyed) {
                if (item instanceof AdAd) {
                    ((AdAd) item).release();
                }
            } else if (item instanceof AdAd) {
                // Kept so that onDestroy can release it.
                ads.add((AdAd) item);
                if (callback != null) {
                    callback.onSuccess((AdAd) item);
                }
                if (params.autoShow) {
                    show((AdAd) item);
                }
            } else if (callback != null) {
                // Anything that is not an ad counts as a failure; only an AdError carries its own
                // code.
                callback.onFailed(item instanceof AdError ? ((AdError) item).code : -1, String.valueOf(item));
            }
        });
    }

    /**
     * Shows the ad over the builder's activity. An ad that can't be shown there is a render failure.
     */
    public void show(AdAd ad) {
        if (destroyed || ad == null) {
            return;
        }
        ad.setListener(params.adListener);
        // The listener is set before showAd. A false from showAd is reported as a render failure,
        // which AdCallback turns into a close.
        if (!ad.showAd(params.activity) && params.adListener != null) {
            params.adListener.onRenderFail(ad);
        }
    }

    /** Reports that a reward video is on screen. */
    public void handleRewardShow(AdAd ad) {
        ServiceLocator.Holder.INSTANCE.reporter.logEvent("hierarchy", ad.adType + "_" + ad.mark + "_show");
    }

    /** Releases the loaded ads; ads that arrive later are released at once. */
    public void onDestroy() {
        // Set first, so ads still loading are released as they arrive instead of kept.
        destroyed = true;
        for (AdAd ad : ads) {
            ad.release();
        }
        ads.clear();
    }

    /**
     * Hears only the end of a shown ad: its close, or its failure to render.
     */
    public abstract static class AdCallback implements AdShowParams {
        @Override
        public void onShow(AdAd ad) {
        }

        @Override
        public void onRenderFail(AdAd ad) {
            // A render failure ends the ad just like a close, so onAdClosed covers both endings.
            onAdClosed(ad);
        }

        @Override
        public void onClose(AdAd ad) {
            onAdClosed(ad);
        }

        public abstract void onAdClosed(AdAd ad);
    }

    public static class Builder {
        public Activity activity;
        public Context context;
        public String traceId;
        public boolean cacheEnabled;
        public boolean autoShow;
        public String scene;
        public String placementId;
        public AdCallback2<AdAd> firstCallback;
        public AdCallback2<AdAd> secondCallback;
        public AdShowParams adListener;

        /** Makes the loader and starts loading the placement's ads. */
        public AdBridgeLoader build() {
            AdBridgeLoader loader = new AdBridgeLoader(this);
            // Loading starts inside build, so every field must be set before build is called.
            loader.load();
            return loader;
        }
    }
}
