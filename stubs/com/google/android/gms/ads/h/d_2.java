package com.google.android.gms.ads.h;

/**
 * Stand-in for the Google Mobile Ads SDK's rewarded ad callback: a() opened, a(reward) earned,
 * b() closed.
 */
public abstract class d_2 {
    public abstract void a();

    public abstract void a(b_2 rewardItem);

    public abstract void b();
}
