package com.google.android.gms.ads.h;

import android.app.Activity;
import android.content.Context;

import standin.StandIn;

/**
 * Stand-in for the Google Mobile Ads SDK's rewarded ad. It loads while the device is online; shown,
 * it opens, grants its reward when watched to the end (unless a test has the user close it early),
 * then closes.
 */
public class c_2 {
    private final Context context;
    private boolean loaded = false;

    /**
     * The ad unit id is ignored here; the SDK loads by it.
     */
    public c_2(Context context, String adUnitId) {
        this.context = context;
    }

    public void a(com.google.android.gms.ads.d_2 request, final e callback) {
        StandIn.load(context, error -> {
            loaded = error == 0;
            if (loaded) callback.a();
            else callback.a(error);
        });
    }

    public void a(Activity activity, final d_2 callback) {
        if (!loaded) return;
        loaded = false;
        StandIn.later(() -> {
            callback.a();
            if (!StandIn.closeEarly) callback.a(new b_2());
            callback.b();
        });
    }
}
