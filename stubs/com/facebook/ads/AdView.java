package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import standin.StandIn;

/**
 * Stand-in for the Audience Network SDK's banner view: a plain coloured block of its ad size that
 * loads while the device is online.
 */
public class AdView extends FrameLayout implements Ad {
    private AdListener listener = null;
    private boolean destroyed = false;

    /**
     * placementId is ignored here; the SDK uses it to choose the placement whose ad it requests.
     */
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        setMinimumWidth(Math.round(size.getWidth() * density));
        setMinimumHeight(Math.round(size.getHeight() * density));
        setBackgroundColor(Color.rgb(24, 119, 242));
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandIn.load(getContext(), error -> {
            if (destroyed || listener == null) return;
            if (error == 0) listener.onAdLoaded(this);
            else listener.onError(this, new AdError(error));
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
