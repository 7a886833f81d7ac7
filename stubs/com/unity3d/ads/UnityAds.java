package com.unity3d.ads;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import standin.StandIn;

/**
 * Stand-in for the Unity Ads SDK. Its placements become ready some time after initialisation while
 * the device is online. A shown ad starts, then finishes: completed when watched to the end,
 * skipped when a test has the user close it early.
 */
public class UnityAds {
    public enum FinishState { SKIPPED, COMPLETED }

    public enum UnityAdsError { INITIALIZE_FAILED }

    private static final List<IUnityAdsListener> listeners = new ArrayList<>();
    private static boolean ready = false;

    public static void initialize(final Activity activity, String gameId, boolean testMode) {
        StandIn.later(() -> {
            // onUnityAdsReady is never called, unlike in the SDK.
            ready = StandIn.online(activity);
            if (ready) return;
            for (IUnityAdsListener listener : listeners) {
                listener.onUnityAdsError(UnityAdsError.INITIALIZE_FAILED, "No network");
            }
        });
    }

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    public static boolean isReady(String placementId) {
        // Placement is ignored; the SDK tracks readiness per placement.
        return ready;
    }

    public static void show(Activity activity, final String placementId) {
        StandIn.later(() -> {
            FinishState result = StandIn.closeEarly ? FinishState.SKIPPED : FinishState.COMPLETED;
            for (IUnityAdsListener listener : listeners) listener.onUnityAdsStart(placementId);
            for (IUnityAdsListener listener : listeners) listener.onUnityAdsFinish(placementId, result);
        });
    }
}
