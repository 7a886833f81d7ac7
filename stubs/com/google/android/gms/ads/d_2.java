package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's ad request, built by d_2.a_2. It carries nothing here.
 */
public class d_2 {
    private d_2() {
    }

    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
