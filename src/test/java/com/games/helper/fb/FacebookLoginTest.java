/*
 * Drives a Facebook login from the game through the login screen and checks the single onLogin
 * line the native side gets for success, for a cancel, and for a result with no token.
 */
package com.games.helper.fb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.games.activities.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static com.games.Host.idle;
import static com.games.Host.nativeCalls;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FacebookLoginTest {
    @Test
    public void loginReportsTheTokenAppIdAndUserId() {
        login(Activity.RESULT_OK, new Intent().putExtra("access_token", "TOKEN").putExtra("user_id", "42"));
        // The app id is read from the manifest's com.facebook.sdk.ApplicationId meta-data, as the
        // a_2 stub shows.
        assertEquals(asList("onLogin 1 TOKEN YOUR_FB_APP_ID 42 "), nativeCalls());
    }

    @Test
    public void cancelledOrFailedLoginReportsFailure() {
        login(Activity.RESULT_CANCELED, null);
        // RESULT_OK without an access token still counts as a failure.
        login(Activity.RESULT_OK, new Intent());
        assertEquals(asList("onLogin 0    ", "onLogin 0    "), nativeCalls());
    }

    /** Logs in from the game and answers the login screen with the result given. */
    private static void login(int resultCode, Intent data) {
        // Builds a new activity for each login, so each result goes to the activity that opened
        // the login screen.
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        FBHelper.getInstance().startFacebookLogin(activity, new Bundle());
        ShadowActivity.IntentForResult screen = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(asList("publish_actions"), screen.intent.getStringArrayListExtra("permissions"));
        // Delivers the result to GameActivity.onActivityResult, which passes it on to FBHelper.
        shadowOf(activity).receiveResult(screen.intent, resultCode, data);
        idle(1);
    }
}
