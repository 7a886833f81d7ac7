package com.facebook.ads;

/**
 * Stand-in for the Audience Network SDK's error: why a load failed (see standin.StandIn).
 */
public class AdError {
    /**
     * The SDK's AdError also carries a message; this stub keeps only the code.
     */
    public final int errorCode;

    public AdError(int errorCode) {
        this.errorCode = errorCode;
    }
}
