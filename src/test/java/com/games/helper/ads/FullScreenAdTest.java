/*
 * Requests and shows an interstitial on each network in turn, then checks the two native lines
 * each one logs, in order.
 */
package com.games.helper.ads;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.games.Host.idle;
import static com.games.Host.nativeCalls;
import static com.games.Host.start;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FullScreenAdTest {
    @Test
    public void fullScreenAdShowsThenClosesOnEveryNetwork() {
        start();
        for (int type : new int[]{AdsHelper.ADS_TYPE_ADMODE, AdsHelper.ADS_TYPE_FB, AdsHelper.ADS_TYPE_VUNGLE}) {
            AdsHelper.initAds(type);
            idle(1);
            AdsHelper.requestAdsFull(type);
            idle(1);
            assertTrue(AdsHelper.showAdsFull(type));
            // Two seconds let the shown ad's remaining callbacks arrive before the next network
            // starts.
            idle(2);
        }
        // Unity's placements are not ready right after initialisation
        assertFalse(AdsHelper.showAdsFull(AdsHelper.ADS_TYPE_UNITY));
        // One second of idling is enough for Unity's placements to become ready.
        idle(1);
        assertTrue(AdsHelper.showAdsFull(AdsHelper.ADS_TYPE_UNITY));
        idle(2);

        // The second number is the type, in loop order: 0 AdMob, 1 Facebook, 3 Vungle, then 2
        // Unity.
        assertEquals(asList("onShowFull 2 0", "onShowFull 7 0", "onShowFull 2 1", "onShowFull 7 1",
                "onShowFull 2 3", "onShowFull 7 3", "onShowFull 2 2", "onShowFull 7 2"), nativeCalls());
    }
}
