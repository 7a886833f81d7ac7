package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import standin.StandIn;

/**
 * Stand-in for the Google Mobile Ads SDK's banner view: a plain coloured block of its ad size that
 * loads while the device is online.
 */
public class g_2 extends FrameLayout {
    private b_2 listener = null;
    private String adUnitId = null;

    public g_2(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(66, 133, 244));
    }

    public void setAdSize(e_2 size) {
        setMinimumWidth(size.a(getContext()));
        setMinimumHeight(size.b(getContext()));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(b_2 listener) {
        this.listener = listener;
    }

    public void a(d_2 request) {
        // Only the ad unit id is checked; the SDK also requires the ad size.
        if (adUnitId == null) throw new IllegalStateException("The ad unit id must be set before loadAd");
        StandIn.load(getContext(), error -> {
            if (listener == null) return;
            if (error == 0) listener.onAdLoaded();
            else listener.onAdFailedToLoad(error);
        });
    }
}
