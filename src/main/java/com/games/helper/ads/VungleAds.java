/*
 * Manages one full-screen and one rewarded placement behind a three-value state. initSdk moves -1
 * to 0 and calls Vungle.init; its no-argument a() sets 1 and preloads both placements, while its
 * error callback returns to -1 so a later call retries. Load methods turn a call in state -1 into
 * an initialization and ignore calls in state 0. Show methods return false unless the placement
 * can play, then play it on the UI thread with this object as callback. b reports ADS_S_WILL_SHOW,
 * c reports ADS_S_DID_DIS or the reward result, and d sets rewardGranted.
 */
package com.games.helper.ads;

import com.games.activities.GameActivity;
import com.games.utils.NetworkUtils;
import com.vungle.warren.Vungle;
import com.vungle.warren.j;
import com.vungle.warren.l;
import com.vungle.warren.o;

public class VungleAds implements l, o {
    private static GameActivity activity = GameActivity.appActivity;
    private static VungleAds instance = null;
    // -1: not initialized, 0: initializing, 1: initialized
    private int state = -1;
    private boolean rewardGranted = false;

    private VungleAds() {
        state = -1;
    }

    public static VungleAds getInstance() {
        if (instance == null) {
            instance = new VungleAds();
        }

        return instance;
    }

    public void initSdk() {
        // Only state -1 continues, so calls made while initialization is in progress are ignored.
        if (state != -1) return;
        // Without network the state stays -1, and the next load call tries again.
        if (!NetworkUtils.isNetworkAvailable(activity.getApplicationContext())) return;

        state = 0;

        Vungle.init("YOUR_VUNGLE_APP_ID", activity, new j() {
            @Override
            public void a() {
                state = 1;

                loadFullScreenAd();
                loadRewardedAd();
            }

            @Override
            public void a(String s) {
            }

            @Override
            public void a(com.vungle.warren.error.a_2 error) {
                state = -1;
            }
        });
    }

    public void loadFullScreenAd() {
        if (state == -1) {
            initSdk();
            return;
        }

        if (state == 0) return;

        // Skips the request when the placement can already play, so repeated calls do not reload a
        // ready ad.
        if (Vungle.canPlayAd("YOUR_VUNGLE_FULL_PLACEMENT_ID")) return;
        Vungle.loadAd("YOUR_VUNGLE_FULL_PLACEMENT_ID", this);
    }

    public boolean showFullScreenAd() {
        if (state != 1) return false;
        if (!Vungle.canPlayAd("YOUR_VUNGLE_FULL_PLACEMENT_ID")) return false;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Vungle.playAd("YOUR_VUNGLE_FULL_PLACEMENT_ID", null, VungleAds.this);
            }
        });

        return true;
    }

    public void loadRewardedAd() {
        if (state == -1) {
            initSdk();
            return;
        }

        if (state == 0) return;

        if (Vungle.canPlayAd("YOUR_VUNGLE_REWARD_PLACEMENT_ID")) return;
        Vungle.loadAd("YOUR_VUNGLE_REWARD_PLACEMENT_ID", this);
    }

    public boolean showRewardedAd() {
        if (state == -1) return false;
        if (!Vungle.canPlayAd("YOUR_VUNGLE_REWARD_PLACEMENT_ID")) return false;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rewardGranted = false;
                Vungle.playAd("YOUR_VUNGLE_REWARD_PLACEMENT_ID", null, VungleAds.this);
            }
        });

        return true;
    }

    @Override
    public void a(String placementId) {
    }

    @Override
    public void a(String placementId, boolean isPreCached, boolean isFullyViewed) {
    }

    /**
     * Left empty, so no ADS_S_LOADFAIL is reported for this network.
     */
    @Override
    public void a(String placementId, com.vungle.warren.error.a_2 reason) {
    }

    @Override
    public void b(String placementId) {
        // Any placement other than the full-screen ID is handled as rewarded.
        if (placementId.equalsIgnoreCase("YOUR_VUNGLE_FULL_PLACEMENT_ID")) {
            AdsHelper.getInstance().javaOnshowFull(AdsHelper.ADS_S_WILL_SHOW, AdsHelper.ADS_TYPE_VUNGLE);
        } else {
            rewardGranted = false;
            AdsHelper.getInstance().javaOnshowGift(AdsHelper.ADS_S_WILL_SHOW, AdsHelper.ADS_TYPE_VUNGLE);
        }
    }

    @Override
    public void c(String placementId) {
        if (placementId.equalsIgnoreCase("YOUR_VUNGLE_FULL_PLACEMENT_ID")) {
            AdsHelper.getInstance().javaOnshowFull(AdsHelper.ADS_S_DID_DIS, AdsHelper.ADS_TYPE_VUNGLE);
        } else {
            // Sends ADS_S_COM only if d() set rewardGranted after b() cleared it for this play,
            // and ADS_S_NOT_COM otherwise.
            if (!rewardGranted) {
                AdsHelper.getInstance().javaOnshowGift(AdsHelper.ADS_S_NOT_COM, AdsHelper.ADS_TYPE_VUNGLE);
            } else {
                AdsHelper.getInstance().javaOnshowGift(AdsHelper.ADS_S_COM, AdsHelper.ADS_TYPE_VUNGLE);
            }
        }
    }

    /**
     * Sets the flag for whichever placement is passed; only c reads it, and only for
     * non-full-screen placements.
     */
    @Override
    public void d(String placementId) {
        rewardGranted = true;
    }

    @Override
    public void e(String placementId) {
    }

    @Override
    public void f(String placementId) {
    }
}
