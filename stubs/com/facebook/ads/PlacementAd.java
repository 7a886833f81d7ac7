package com.facebook.ads;

import android.content.Context;

import standin.StandIn;

/**
 * What the Audience Network stand-ins for interstitial, rewarded video and native ads share: a
 * load that ends later in onAdLoaded while the device is online, else in onError; a destroyed ad is
 * invalidated and calls back no more.
 */
abstract class PlacementAd<L extends AdListener> implements Ad {
    final Context context;
    final String placementId;
    L listener = null;
    boolean loaded = false;
    private boolean destroyed = false;

    PlacementAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void setAdListener(L listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandIn.load(context, error -> {
            if (destroyed || listener == null) return;
            loaded = error == 0;
            if (loaded) listener.onAdLoaded(this);
            else listener.onError(this, new AdError(error));
        });
    }

    /** Shows a loaded ad once: the events run later. */
    void show(Runnable events) {
        if (!loaded) return;
        loaded = false;
        StandIn.later(events);
    }

    public boolean isAdInvalidated() {
        return destroyed;
    }

    public void destroy() {
        destroyed = true;
    }
}
