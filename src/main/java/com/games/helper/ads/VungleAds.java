package com.games.helper.ads;

import com.games.activities.GameActivity;
import com.games.utils.NetworkUtils;
import com.vungle.warren.Vungle;
import com.vungle.warren.j;
import com.vungle.warren.l;
import com.vungle.warren.o;

/**
 * state gates every call. a() sets it to 1 and requests both ads, and a(error) puts it back to -1
 * so the next load call starts initialization again.
 */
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
        if (state != -1) return;
        if (!NetworkUtils.isNetworkAvailable(activity.getApplicationContext())) return;

        state = 0;

        Vungle.init("YOUR_VUNGLE_APP_ID", activity, new j() {
            @Override
            public void a() {
                state = 1;

                // Loads requested while state was 0 return without effect, so both ads are
                // requested here.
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

        // Skipped when the placement can already play, so repeat calls do not request another ad.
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
                // Cleared before each play so a value set by d() during an earlier play does not
                // carry over.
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

    @Override
    public void a(String placementId, com.vungle.warren.error.a_2 reason) {
    }

    @Override
    public void b(String placementId) {
        // Any placement other than the full-screen ID is handled as rewarded. The codes match the
        // other classes, with 3 as the second argument.
        if (placementId.equalsIgnoreCase("YOUR_VUNGLE_FULL_PLACEMENT_ID")) {
            AdsHelper.getInstance().javaOnshowFull(2, 3);
        } else {
            rewardGranted = false;
            AdsHelper.getInstance().javaOnshowGift(2, 3);
        }
    }

    @Override
    public void c(String placementId) {
        if (placementId.equalsIgnoreCase("YOUR_VUNGLE_FULL_PLACEMENT_ID")) {
            AdsHelper.getInstance().javaOnshowFull(7, 3);
        } else {
            // Sends 5 only if d() set rewardGranted after b() cleared it for this play, and 4
            // otherwise.
            if (!rewardGranted) {
                AdsHelper.getInstance().javaOnshowGift(4, 3);
            } else {
                AdsHelper.getInstance().javaOnshowGift(5, 3);
            }
        }
    }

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
