package com.google.android.gms.ads.h;

/**
 * Stand-in for the Google Mobile Ads SDK's rewarded ad load callback: a() when loaded, a(errorCode)
 * when the load failed. Each does nothing unless overridden.
 */
public abstract class e {
    public void a() {
    }

    public void a(int errorCode) {
    }
}
