package com.google.android.gms.ads.formats;

/**
 * Stand-in for the Google Mobile Ads SDK's native ad: the text that a native ad view shows.
 */
public class l {
    private final String headline;
    private final String body;

    public l(String headline, String body) {
        this.headline = headline;
        this.body = body;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    /** Called with each native ad that a loader loads. */
    public interface a_2 {
        void a(l nativeAd);
    }
}
