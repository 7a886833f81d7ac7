/*
 * Starts signed out and walks the sign-in failure paths. A failed sign-in shows the returned
 * message, or a default one, in a dialog. Scores open the sign-in screen only once, leaderboards
 * open it every time, and out-of-range indexes do nothing once signed in.
 */
package com.games.helper.game;

import android.app.Activity;
import android.content.Intent;

import com.games.activities.GameActivity;
import com.google.android.gms.games.LeaderboardsClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.games.Host.idle;
import static com.games.Host.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** In a JVM of its own: it starts signed out, before any sign-in screen was opened. */
@RunWith(RobolectricTestRunner.class)
public class GoogleSignInBranchesTest {
    @Test
    public void signInScreenOpensOnceForScoresAlwaysForLeaderboardsAndFailuresShowADialog() {
        GameActivity activity = start();
        GGHelper.submitScore(100, 0);
        idle(1);
        // There is no account extra, so answerSignIn returns RESULT_CANCELED with the status
        // message.
        answerSignIn(activity, new Intent().putExtra("status_message", "Network error"));
        assertEquals("Network error", dialogMessage());

        GGHelper.submitScore(200, 0);
        idle(1);
        // After a failure, a second score does not reopen the sign-in screen.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        GGHelper.showLeaderBoard(7);
        idle(1);
        answerSignIn(activity, null);
        // With no result intent, the dialog shows the default text instead.
        assertEquals("Sign in is canceled. Please try again later.", dialogMessage());

        // Signed in, an index out of range is ignored
        GGHelper.showLeaderBoard(7);
        idle(1);
        answerSignIn(activity, new Intent().putExtra("account", "player"));
        GGHelper.submitScore(100, 6);
        idle(1);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        // Nothing was sent at all, including the 100 and 200 asked for while signed out.
        assertTrue(LeaderboardsClient.submitted.isEmpty());
    }

    private static void answerSignIn(GameActivity activity, Intent result) {
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(9001, signIn.requestCode);
        // Signed in exactly when the result carries an account extra; a null result counts as
        // cancelled.
        boolean signedIn = result != null && result.hasExtra("account");
        shadowOf(activity).receiveResult(signIn.intent, signedIn ? Activity.RESULT_OK : Activity.RESULT_CANCELED, result);
        idle(1);
    }

    private static CharSequence dialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage();
    }
}
