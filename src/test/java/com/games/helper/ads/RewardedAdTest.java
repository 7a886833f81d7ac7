/*
 * Shows a rewarded ad on all four networks twice, first watched through and then closed early, and
 * checks the two lines each show logs.
 */
package com.games.helper.ads;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.StandIn;

import static com.games.Host.idle;
import static com.games.Host.nativeCalls;
import static com.games.Host.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RewardedAdTest {
    private static final int[] TYPES = {AdsHelper.ADS_TYPE_ADMODE, AdsHelper.ADS_TYPE_FB,
            AdsHelper.ADS_TYPE_UNITY, AdsHelper.ADS_TYPE_VUNGLE};

    @Test
    public void rewardedAdRewardsOnlyWhenWatchedToTheEnd() {
        start();
        List<String> expected = new ArrayList<>();
        for (boolean closeEarly : new boolean[]{false, true}) {
            // Applies to every show in this pass.
            StandIn.closeEarly = closeEarly;
            for (int type : TYPES) {
                AdsHelper.initAds(type);
                idle(1);
                AdsHelper.requestAdsGift(type);
                idle(1);
                assertTrue(AdsHelper.showAdsGift(type));
                // Two seconds let the ad finish or close before the next network initialises.
                idle(2);
                expected.add("onShowGift 2 " + type);
                expected.add("onShowGift " + (closeEarly ? AdsHelper.ADS_S_NOT_COM : AdsHelper.ADS_S_COM) + " " + type);
            }
        }
        // The expected lines are built in loop order, so all four watched-through pairs come
        // before the closed-early ones.
        assertEquals(expected, nativeCalls());
    }
}
