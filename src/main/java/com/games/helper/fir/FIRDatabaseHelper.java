/*
 * Watches the Firebase database entry reached through the keys "game_config" and "android" and
 * feeds each snapshot to FIRDBPasser. getIdxShowAds runs on the UI thread and keeps the query and
 * its listener in static fields shared across calls. Parsed values come back through
 * javaOnGetStepShowAds, which moves to the GL thread before calling the native onGetStepShowAds.
 */
package com.games.helper.fir;

import com.games.activities.GameActivity;
import com.google.firebase.database.a_2;
import com.google.firebase.database.b_2;
import com.google.firebase.database.f_2;
import com.google.firebase.database.j;
import com.google.firebase.database.l;

public class FIRDatabaseHelper {
    static FIRDatabaseHelper mInstance;
    static l mListener;
    static j mQuery;

    public static FIRDatabaseHelper getInstance() {
        if (mInstance == null) {

            mInstance = new FIRDatabaseHelper();
        }

        return mInstance;
    }

    public static void getIdxShowAds() {
        GameActivity.appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                f_2 fDatabase = f_2.a();

                // remove last listener
                if (mQuery != null && mListener != null) {
                    mQuery.b(mListener);
                    mListener = null;
                }

                // The previous listener is detached above before this query replaces it, so
                // repeated calls leave one listener attached and updates are not handled twice.
                mQuery = fDatabase.a("game_config").a("android");

                mListener = mQuery.a(new l() {
                    @Override
                    public void a(a_2 dataSnapshot) {
                        FIRDBPasser.getIdxAdsShow(dataSnapshot);
                    }

                    // Errors are ignored, so on failure native code gets no call at all.
                    @Override
                    public void a(b_2 databaseError) {
                    }
                });
            }
        });
    }

    /**
     * Requires GameActivity.appActivity to be set, since the call is posted through it.
     */
    public void javaOnGetStepShowAds(final String stepShowAds, final String stepShowGift,
                                     final String stepShowNative, final int maxver, final int time) {
        GameActivity.appActivity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                onGetStepShowAds(stepShowAds, stepShowGift, stepShowNative, maxver, time);
            }
        });
    }

    public native void onGetStepShowAds(String stepShowAds, String stepShowGift,
                                        String stepShowNative, int maxver, int time);
}
