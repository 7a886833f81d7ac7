package com.vungle.warren;

import android.content.Context;

import com.vungle.warren.error.a_2;

import java.util.HashSet;
import java.util.Set;

import standin.StandIn;

/**
 * Stand-in for the Vungle SDK. It initialises and loads while the device is online; a played ad
 * starts, grants its reward when watched to the end (unless a test has the user close it early),
 * then ends, and must be loaded again.
 */
public class Vungle {
    private static Context context = null;
    private static final Set<String> loaded = new HashSet<>();

    public static void init(String appId, Context context, final j callback) {
        Vungle.context = context.getApplicationContext();
        final boolean online = StandIn.online(context);
        StandIn.later(() -> {
            if (online) callback.a();
            else callback.a(new a_2("No network"));
        });
    }

    public static boolean canPlayAd(String placementId) {
        return loaded.contains(placementId);
    }

    public static void loadAd(final String placementId, final l callback) {
        StandIn.load(context, error -> {
            if (error != 0) {
                callback.a(placementId, new a_2("Load failed: " + error));
                return;
            }
            loaded.add(placementId);
            callback.a(placementId);
        });
    }

    /** The ad config is not used here. */
    public static void playAd(final String placementId, Object adConfig, final o callback) {
        // Not loaded: dropped silently, while the SDK reports an error to the callback.
        if (!loaded.remove(placementId)) return;
        StandIn.later(() -> {
            callback.b(placementId);
            if (!StandIn.closeEarly) callback.d(placementId);
            callback.c(placementId);
        });
    }
}
