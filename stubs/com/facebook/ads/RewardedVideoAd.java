package com.facebook.ads;

import android.content.Context;

import standin.StandIn;

/**
 * Stand-in for the Audience Network SDK's rewarded video: shown, it completes when watched to the
 * end (unless a test has the user close it early), then closes.
 */
public class RewardedVideoAd extends PlacementAd<RewardedVideoAdListener> {
    public RewardedVideoAd(Context context, String placementId) {
        super(context, placementId);
    }

    /**
     * Void here; the SDK returns whether the ad showed.
     */
    public void show() {
        show(() -> {
            if (!StandIn.closeEarly) listener.onRewardedVideoCompleted();
            listener.onRewardedVideoClosed();
        });
    }
}
