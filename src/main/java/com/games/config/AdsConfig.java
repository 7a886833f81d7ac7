/*
 * These static final strings are compile-time constants, so code that reads them keeps the value
 * it was compiled with; rebuild that code after changing one.
 */
package com.games.config;

/**
 * AdMob ad unit ids. An empty id turns that ad format off.
 */
public class AdsConfig {
    public static final String bannerId = "YOUR_ADMOB_BANNER_ID";
    public static final String interstitialId = "YOUR_ADMOB_INTERSTITIAL_ID";
    public static final String rewardedId = "YOUR_ADMOB_REWARDED_ID";
    public static final String nativeId = "YOUR_ADMOB_NATIVE_ID";
}
