/*
 * Follows a native ad on AdMob (type 0) and Facebook (type 1) through load, show, hide, release
 * and reload, checking its view's visibility and the size reported in game units.
 */
package com.games.helper.ads;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.games.helper.game.GameHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.games.Host.idle;
import static com.games.Host.setOnline;
import static com.games.Host.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NativeAdTest {
    /** At render scale 1.5 the 300 x 250 px ad fits 811 x 676 game units on AdMob (750 x 810 design
     * units) and 541 x 451 on Facebook (810 px wide). */
    @Test
    public void nativeAdShowsSizedAndIsKeptTwentySecondsThenReloaded() {
        ViewGroup content = start().findViewById(android.R.id.content);
        GameHelper.setRenderScale(1.5f, 1.5f);
        int[][] sizes = {{811, 676}, {541, 451}};
        for (int type = 0; type <= 1; type++) {
            assertFalse(AdsHelper.checkShowNative(type));
            AdsHelper.requestAdsNative(type);
            idle(2);
            assertTrue(AdsHelper.checkShowNative(type));
            // A loaded ad sits attached but hidden, as the first child of the last container added
            // to the content view.
            View ad = ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0);
            assertFalse(ad.isShown());

            assertTrue(AdsHelper.showAdsNative(type));
            idle(1);
            assertTrue(ad.isShown());
            assertEquals(sizes[type][0], AdsHelper.getWidNative(type));
            assertEquals(sizes[type][1], AdsHelper.getHeiNative(type));

            // Within 20 s of the first show the ad is only hidden
            AdsHelper.removeNative(type);
            // The ad was shown at time T and idled 1 s, then 18 s, so it is hidden at T+19, still
            // inside the 20 s window.
            idle(18);
            assertFalse(ad.isShown());
            assertTrue(AdsHelper.showAdsNative(type));
            idle(1);
            assertTrue(ad.isShown());

            // After 20 s it is released, and the next one is loaded
            AdsHelper.removeNative(type);
            // This removal comes at T+20, after a second show and a 1 s idle, so the view is
            // detached.
            assertNull(ad.getParent());
            assertFalse(AdsHelper.checkShowNative(type));
            assertEquals(0, AdsHelper.getWidNative(type));
            idle(2);
            assertTrue(AdsHelper.checkShowNative(type));
            assertEquals(sizes[type][0], AdsHelper.getWidNative(type));

            // Shown in the second after it loads, the resize leaves it shown
            AdsHelper.removeNative(type);
            // Runs only the tasks already due, without moving the clock, so the show below falls
            // inside that same second.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(AdsHelper.showAdsNative(type));
            idle(2);
            // Looked up again because the reload attached a new view.
            assertTrue(((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0).isShown());

            // Released in that second while no next ad can load, the pending resize is dropped
            idle(20);
            AdsHelper.removeNative(type);
            shadowOf(Looper.getMainLooper()).idle();
            setOnline(false);
            // While offline no next ad can load, so after 2 s nothing is ready to show.
            AdsHelper.removeNative(type);
            idle(2);
            // Goes back online before the next type's pass, which needs its loads to succeed.
            setOnline(true);
            assertFalse(AdsHelper.checkShowNative(type));
        }
    }
}
