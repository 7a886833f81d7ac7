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
        final int error = StandIn.loadError(context);
        StandIn.later(new Runnable() {
            public void run() {
                if (destroyed || listener == null) return;
                loaded = error == 0;
                if (loaded) listener.onAdLoaded(PlacementAd.this);
                else listener.onError(PlacementAd.this, new AdError(error));
            }
        });
    }

    public boolean isAdInvalidated() {
        return destroyed;
    }

    public void destroy() {
        destroyed = true;
    }
}
