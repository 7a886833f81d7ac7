package com.google.android.gms.ads.h;

/**
 * Stand-in for the Google Mobile Ads SDK's reward item, handed over when a rewarded ad is watched
 * to its end.
 */
public class b_2 {
}
