/*
 * Unpacks the ads-config snapshot into five values and forwards them to FIRDatabaseHelper, which
 * passes them to native code on the GL thread.
 */
package com.games.helper.fir;

import com.google.firebase.database.a_2;

import java.util.HashMap;

public class FIRDBPasser {
    public static void getIdxAdsShow(a_2 dataSnapshot) {
        String stepShowAds = "";
        String stepShowGift = "";
        String stepShowNative = "";
        int maxver = 0, time = 0;

        // A null value skips the callback entirely. maxver and time must be present as Long
        // values, because they are unboxed to long and then narrowed to int.
        HashMap values = (HashMap) dataSnapshot.a();
        if(values != null) {
            stepShowAds = (String) values.get("step_show_ads");
            stepShowGift = (String) values.get("step_show_gift");
            stepShowNative = (String) values.get("step_show_native");
            maxver = (int) ((long) values.get("maxver"));
            time = (int) ((long) values.get("time"));

            FIRDatabaseHelper.getInstance().javaOnGetStepShowAds(stepShowAds, stepShowGift, stepShowNative, maxver, time);
        }
    }
}
