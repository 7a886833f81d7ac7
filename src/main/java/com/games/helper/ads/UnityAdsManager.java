/*
 * One singleton drives the two placements and is also the UnityAds listener for them. initSdk
 * initializes once when the network is available and registers this object. Each show method calls
 * initSdk first, checks isReady and queues the show on the UI thread. Start and finish callbacks
 * become AdsHelper state codes, and ADS_S_COM is sent only when the rewarded placement finishes
 * COMPLETED.
 */
package com.games.helper.ads;

import com.games.activities.GameActivity;
import com.games.utils.NetworkUtils;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

/**
 * Singleton listener for the "video" and "rewardedVideo" placements. Any placement other than
 * "rewardedVideo" is reported through javaOnshowFull.
 */
public class UnityAdsManager implements IUnityAdsListener {
    private static GameActivity activity = GameActivity.appActivity;
    private static UnityAdsManager instance = null;
    private static boolean sdkInitialized = false;

    private UnityAdsManager() {
        sdkInitialized = false;
    }

    public static UnityAdsManager getInstance() {
        if (instance == null) {
            instance = new UnityAdsManager();
        }

        return instance;
    }

    public void initSdk() {
        // Without network the flag stays false, so the next show call retries initialization.
        if ((sdkInitialized) || (!NetworkUtils.isNetworkAvailable(activity.getApplicationContext()))) return;
        sdkInitialized = true;

        UnityAds.initialize(activity, "YOUR_UNITY_GAME_ID", false);
        UnityAds.addListener(this);
    }

    public boolean showVideo() {
        initSdk();
        // True means the show was queued, not that it played; the start and finish results arrive
        // later through the listener methods below.
        if (!UnityAds.isReady("video")) return false;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UnityAds.show(activity, "video");
            }
        });

        return true;
    }

    public boolean showRewardedVideo() {
        initSdk();
        if (!UnityAds.isReady("rewardedVideo")) return false;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UnityAds.show(activity, "rewardedVideo");
            }
        });

        return true;
    }

    @Override
    public void onUnityAdsStart(String placementId) {
        if (placementId.equalsIgnoreCase("rewardedVideo")) {
            AdsHelper.getInstance().javaOnshowGift(AdsHelper.ADS_S_WILL_SHOW, AdsHelper.ADS_TYPE_UNITY);
        } else {
            AdsHelper.getInstance().javaOnshowFull(AdsHelper.ADS_S_WILL_SHOW, AdsHelper.ADS_TYPE_UNITY);
        }
    }

    @Override
    public void onUnityAdsReady(String placementId) {
    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
        if (placementId.equalsIgnoreCase("rewardedVideo")) {
            // SKIPPED and ERROR finishes both count as not completed.
            if (result == UnityAds.FinishState.COMPLETED){
                AdsHelper.getInstance().javaOnshowGift(AdsHelper.ADS_S_COM, AdsHelper.ADS_TYPE_UNITY);
            } else {
                AdsHelper.getInstance().javaOnshowGift(AdsHelper.ADS_S_NOT_COM, AdsHelper.ADS_TYPE_UNITY);
            }
        } else {
            AdsHelper.getInstance().javaOnshowFull(AdsHelper.ADS_S_DID_DIS, AdsHelper.ADS_TYPE_UNITY);
        }
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
    }
}
