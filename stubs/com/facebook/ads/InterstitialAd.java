package com.facebook.ads;

import android.content.Context;

import standin.StandIn;

/**
 * Stand-in for the Audience Network SDK's interstitial ad: shown, it is displayed, then the user
 * dismisses it.
 */
public class InterstitialAd extends PlacementAd<InterstitialAdListener> {
    public InterstitialAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        StandIn.later(new Runnable() {
            public void run() {
                listener.onInterstitialDisplayed(InterstitialAd.this);
                listener.onInterstitialDismissed(InterstitialAd.this);
            }
        });
    }
}
