package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.l;

import standin.StandIn;

/**
 * Stand-in for the Google Mobile Ads SDK's native ad loader, built by c_2.a_2. It reports loading
 * until the load ends, then hands the ad to the native ad listener, or the error to the ad listener.
 */
public class c_2 {
    private final Context context;
    private final String adUnitId;
    private final l.a_2 nativeListener;
    private final b_2 adListener;
    private boolean loading = false;

    private c_2(a_2 builder) {
        context = builder.context;
        adUnitId = builder.adUnitId;
        nativeListener = builder.nativeListener;
        adListener = builder.adListener;
    }

    public boolean a() {
        return loading;
    }

    public void a(d_2 request) {
        loading = true;
        StandIn.load(context, error -> {
            loading = false;
            if (error == 0) nativeListener.a(new l("Native ad", "Ad unit " + adUnitId));
            else adListener.onAdFailedToLoad(error);
        });
    }

    public static class a_2 {
        private final Context context;
        private final String adUnitId;
        private l.a_2 nativeListener = null;
        private b_2 adListener = null;

        public a_2(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public a_2 a(l.a_2 nativeListener) {
            this.nativeListener = nativeListener;
            return this;
        }

        public a_2 a(b_2 adListener) {
            this.adListener = adListener;
            return this;
        }

        public c_2 a() {
            return new c_2(this);
        }
    }
}
