package com.google.android.gms.ads;

import android.content.Context;

import standin.StandIn;

/**
 * Stand-in for the Google Mobile Ads SDK's interstitial ad. It loads while the device is online;
 * shown, it opens, then the user closes it.
 */
public class j {
    private final Context context;
    private b_2 listener = null;
    private String adUnitId = null;
    private boolean loaded = false;

    public j(Context context) {
        this.context = context;
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(d_2 request) {
        if (adUnitId == null) throw new IllegalStateException("The ad unit id must be set before loadAd");
        StandIn.load(context, error -> {
            loaded = error == 0;
            // Needs a listener set before loading; the SDK works without one.
            if (loaded) listener.onAdLoaded();
            else listener.onAdFailedToLoad(error);
        });
    }

    public void a() {
        if (!loaded) return;
        loaded = false;
        StandIn.later(() -> {
            listener.onAdOpened();
            listener.onAdClosed();
        });
    }
}
