/*
 * Sizes and places banners at render scale 2 on an xhdpi screen, where density is 2. The Facebook
 * banner loads hidden, then moves to each requested position, and the banner size reported to the
 * game is cached.
 */
package com.games.helper.ads;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.games.activities.GameActivity;
import com.games.helper.game.GameHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.games.Host.idle;
import static com.games.Host.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** At density 2 the AdMob banner is 640 x 100 px, the Facebook one 320 x 50 (its sizes in dp). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class BannerTest {
    @Test
    public void facebookBannerLoadsHiddenAndShowsAtThePositionAsked() {
        GameActivity activity = start();
        GameHelper.setRenderScale(2, 2);
        // Loads without showing; the view is attached at once, so it can be found below.
        AdsHelper.requestBanner();
        idle(1);
        ViewGroup content = activity.findViewById(android.R.id.content);
        View banner = ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0);
        assertTrue(banner instanceof com.facebook.ads.AdView);
        assertFalse(AdsHelper.isShowingBanner());

        DisplayMetrics screen = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(screen);
        // Each pair is a requested position and its expected bottom margin in px; the same view
        // object is checked each time, so showing again moves the loaded banner rather than
        // loading another.
        int[][] marginOfPosition = {{-2, 0}, {-1, screen.heightPixels - 50}, {100, 201}};
        for (int[] position : marginOfPosition) {
            AdsHelper.showBanner(position[0]);
            idle(1);
            assertTrue(AdsHelper.isShowingBanner());
            assertEquals(position[1], ((RelativeLayout.LayoutParams) banner.getLayoutParams()).bottomMargin);
        }
        AdsHelper.hideBanner();
        idle(1);
        assertFalse(AdsHelper.isShowingBanner());
        // isShown is false once the view or any of its ancestors is not visible.
        assertFalse(banner.isShown());
    }

    /** The larger of the two networks' sizes in game units, kept once positive. */
    @Test
    public void bannerSizeIsTheLargerOfTheNetworksAndCached() {
        start();
        // Sets the scale before anything reads the banner size; both tests use 2, so the cached
        // size is the same whichever test runs first.
        GameHelper.setRenderScale(2, 2);
        assertEquals(321, AdsHelper.getWidthBanner());
        assertEquals(51, AdsHelper.getHeightBanner());
        GameHelper.setRenderScale(1, 1);
        assertEquals(321, AdsHelper.getWidthBanner());
        assertEquals(51, AdsHelper.getHeightBanner());
    }
}
