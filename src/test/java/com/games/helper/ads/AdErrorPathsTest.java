/*
 * Runs every ad call for types 0 to 3 while offline and checks that nothing shows and which
 * failures reach the native side, then that types outside that range are ignored.
 */
package com.games.helper.ads;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.games.Host.idle;
import static com.games.Host.nativeCalls;
import static com.games.Host.setOnline;
import static com.games.Host.start;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class AdErrorPathsTest {
    @Test
    public void offlineLoadsFailAndUnloadedOrUnknownAdsDoNotShow() {
        start();
        setOnline(false);
        for (int type = 0; type <= 3; type++) {
            AdsHelper.initAds(type);
            AdsHelper.requestAdsFull(type);
            AdsHelper.requestAdsGift(type);
            // Gives the failing loads a second to report.
            idle(1);
            assertFalse(AdsHelper.showAdsFull(type));
            assertFalse(AdsHelper.showAdsGift(type));
            idle(1);
        }
        // Each failed show starts one more load, which fails too
        assertEquals(asList("onShowFull 0 0", "onShowGift 0 0", "onShowFull 0 0", "onShowGift 0 0",
                "onShowFull 0 1", "onShowGift 0 1", "onShowFull 0 1", "onShowGift 0 1"), nativeCalls());

        // An unknown type does nothing
        AdsHelper.initAds(4);
        AdsHelper.requestAdsFull(4);
        AdsHelper.requestAdsGift(4);
        assertFalse(AdsHelper.showAdsFull(4));
        assertFalse(AdsHelper.showAdsGift(-1));
        setOnline(true);
        idle(1);
        // Back online and idled, there are still eight lines, so no call for type 4 or -1 left any
        // work queued.
        assertEquals(8, nativeCalls().size());
    }
}
