/*
 * Signs in to Google Play Games after a score was asked for, then checks that the queued score is
 * sent, that a later one goes at once, and that the leaderboards screen opens.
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

import static com.games.Host.idle;
import static com.games.Host.start;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoogleGamesTest {
    @Test
    public void scoreSubmittedAfterSignInThenLeaderboardsShown() {
        GameActivity activity = start();
        GGHelper.login();
        // Asked for before sign-in completes, this score waits for the sign-in result.
        GGHelper.submitScore(1200, 0);
        idle(1);
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(9001, signIn.requestCode);
        // An account extra with RESULT_OK counts as signed in.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_OK, new Intent().putExtra("account", "player"));
        idle(1);
        assertEquals(asList(1200L), LeaderboardsClient.submitted.get(""));

        // Signed in: the next score goes at once, and the sent slot is not sent again
        GGHelper.submitScore(300, 1);
        idle(1);
        // The list keeps every submission in order, so a repeated 1200 would show up here.
        assertEquals(asList(1200L, 300L), LeaderboardsClient.submitted.get(""));

        GGHelper.showLeaderBoard(6);
        idle(1);
        ShadowActivity.IntentForResult leaderboards = shadowOf(activity).getNextStartedActivityForResult();
        // 9004 is the request code for the leaderboards screen; 9001 above was sign-in.
        assertEquals(9004, leaderboards.requestCode);
        assertEquals(LeaderboardsClient.ACTION_LEADERBOARDS, leaderboards.intent.getAction());
        assertFalse(leaderboards.intent.hasExtra("leaderboard_id"));
    }
}
