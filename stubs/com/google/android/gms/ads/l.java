package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads SDK's entry point. There is no ad server here: the ads in this
 * package load while the device is online and fail while it is offline (see standin.StandIn).
 */
public class l {
    /** Initialises the SDK: there is nothing to set up here, as no ad reads it. */
    public static void a(Context context) {
    }
}
