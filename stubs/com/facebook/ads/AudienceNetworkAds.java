package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the Audience Network SDK's entry point. There is no ad server here: the ads in this
 * package load while the device is online and fail while it is offline (see standin.StandIn).
 */
public class AudienceNetworkAds {
    /** Initialises the SDK: there is nothing to set up here, as no ad reads it. */
    public static void initialize(Context context) {
    }
}
