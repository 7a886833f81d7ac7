/*
 * Makes the Facebook banner load fail and checks that the banner then shown is the AdMob view,
 * placed as position -2 asks, and that hiding it works.
 */
package com.games.helper.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.games.Host.idle;
import static com.games.Host.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** In a JVM of its own: the Facebook banner must not have loaded before. */
@RunWith(RobolectricTestRunner.class)
public class BannerFallbackTest {
    @Test
    public void bannerFallsBackToAdMobWhenFacebookFails() {
        ViewGroup content = start().findViewById(android.R.id.content);
        standin.StandIn.noFill = 1;
        AdsHelper.showBanner(-2);
        idle(1);
        // The banner is the first child of the container most recently added to the content view.
        View banner = ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0);
        assertTrue(banner instanceof com.google.android.gms.ads.g_2);
        assertTrue(AdsHelper.isShowingBanner());
        // Position -2 gives bottom margin 0 here, the same as for the Facebook banner in
        // BannerTest.
        assertEquals(0, ((RelativeLayout.LayoutParams) banner.getLayoutParams()).bottomMargin);
        AdsHelper.hideBanner();
        idle(1);
        assertFalse(AdsHelper.isShowingBanner());
    }
}
