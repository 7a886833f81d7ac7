/*
 * Checks that GameActivity publishes itself and passes activity results and its destroy on to the
 * helpers, judging each by what the helpers show or report to the native side.
 */
package com.games.activities;

import android.app.Activity;
import android.content.Intent;

import com.facebook.login.m;
import com.games.helper.ads.AdsHelper;
import com.games.helper.fb.FBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.games.Host.idle;
import static com.games.Host.nativeCalls;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    @Test
    public void startJoinsTheHelpersToTheActivity() {
        ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
        GameActivity activity = controller.get();
        assertSame(activity, GameActivity.appActivity);

        // Activity results reach GGHelper and FBHelper
        activity.onActivityResult(9001, Activity.RESULT_CANCELED, new Intent().putExtra("status_message", "No account"));
        // 9001 is the sign-in request code; a cancel that carries status_message makes GGHelper
        // show that text in a dialog.
        assertEquals("No account", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        FBHelper.getInstance().startFacebookLogin(activity, null);
        // Answers the login with a cancel; the expected line is the same one FacebookLoginTest
        // expects for a failed login.
        activity.onActivityResult(m.REQUEST_CODE, Activity.RESULT_CANCELED, null);
        idle(1);
        assertEquals("onLogin 0    ", nativeCalls().get(0));

        // onDestroy reaches AdsHelper, which destroys the loaded Facebook interstitial
        AdsHelper.requestAdsFull(AdsHelper.ADS_TYPE_FB);
        idle(1);
        // Destroy reaches AdsHelper through GameActivity.onDestroy; pause and stop come first, in
        // the order Android uses.
        controller.pause().stop().destroy();
        AdsHelper.showAdsFull(AdsHelper.ADS_TYPE_FB);
        idle(2);
        // Type 1 is Facebook, and this is the line FullScreenAdTest expects after a Facebook
        // interstitial shows; here it must be absent.
        assertFalse(nativeCalls().contains("onShowFull 2 1"));
    }
}
