/*
 * Handles Google sign-in, score submission and leaderboard display for the game. The public static
 * calls hop to the UI thread and record the pending action in typeRequest. They run it at once
 * when checkSignIn passes, or go through silentSignIn first. After a silent sign-in or the sign-in
 * screen succeeds, processAfterSignIn resumes the action, so typeRequest, mScores and mIdxShowLB
 * hold the request across the asynchronous sign-in. Results of that screen must be forwarded into
 * onActResult.
 */
package com.games.helper.game;

import android.app.AlertDialog;
import android.content.Intent;

import com.games.activities.GameActivity;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.a_2;
import com.google.android.gms.auth.api.signin.d_2;
import com.google.android.gms.e.c_2;
import com.google.android.gms.e.e;
import com.google.android.gms.e.h;

public class GGHelper {
    private static final int RC_SIGN_IN = 9001;
    private static final int RC_LEADERBOARD_UI = 9004;

    private static GGHelper mInstance;
    /**
     * Captured once when the class loads, so GameActivity.appActivity must already be set by then.
     * Later changes to it are not seen here.
     */
    private static GameActivity mActivity = GameActivity.appActivity;

    private int typeRequest = -1;// -1:Nothing, 1:Login, 2:Submit, 3:Show LeaderBoards

    /**
     * Holds one pending score for each leaderboard slot 0–5, paired by index with mLdBoards; 0
     * means nothing to submit.
     */
    private int[] mScores = new int[]{0, 0, 0, 0, 0, 0};
    private String[] mLdBoards = new String[]{"", "", "", "", "", ""};
    public boolean isInitGG = false;

    private int mIdxShowLB = -1;
    /**
     * Set once the sign-in screen has been shown. After that, a failed silent sign-in reopens it
     * only for leaderboard requests.
     */
    private boolean isDialogSignIn = false;

    private GGHelper() {
        typeRequest = -1;
    }

    public static GGHelper getInstance() {
        if (mInstance == null) {
            mInstance = new GGHelper();
        }
        return mInstance;
    }

    public static void login() {
        getInstance().typeRequest = 1;
    }

    public static void showLeaderBoard(final int leaderBoardIndex) {
        GameActivity.appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getInstance().callShowLeaderBoard(leaderBoardIndex);
            }
        });
    }

    public static void submitScore(final int score, final int index) {
        GameActivity.appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getInstance().callSubmitScore(score, index);
            }
        });
    }

    private void callShowLeaderBoard(int idxShowLB) {
        try {
            mIdxShowLB = idxShowLB;
            typeRequest = 3;
            if (!checkSignIn())
                silentSignIn();
            else
                processShowLeaderBoard();
        } catch (Exception e) {
        }
    }

    private void callSubmitScore(int score, int index) {
        try {
            typeRequest = 2;
            // index must be 0–5; any other value throws, the catch swallows it, and the request is
            // dropped. A newer score for the same index replaces an unsent one.
            mScores[index] = score;
            if (!checkSignIn())
                silentSignIn();
            else
                processSubmitScore();
        } catch (Exception e) {
        }
    }

    private boolean checkSignIn() {
        try {
            // Returns false when no account comes back, when a_2.a rejects it against
            // GoogleSignInOptions.g.b(), or on any exception.
            GoogleSignInAccount signedInAccount = a_2.a(mActivity);
            if (signedInAccount == null)
                return false;
            else if (!a_2.a(signedInAccount, GoogleSignInOptions.g.b()))
                return false;
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    private void silentSignIn() {
        try {
            isInitGG = true;
            GoogleSignInOptions signInOption = GoogleSignInOptions.g;
            h<GoogleSignInAccount> task = a_2.a(mActivity, signInOption).b();
            task.a(mActivity, new c_2<GoogleSignInAccount>() {
                @Override
                public void a(h<GoogleSignInAccount> task) {
                    // If task.b() is false and the sign-in screen was never shown, it is shown
                    // now. Once it has been shown, score submissions wait for a later successful
                    // sign-in instead of prompting again.
                    if (task.b()) {
                        // Continue with sign-in pending_task
                        processAfterSignIn();
                    } else {
                        // Apply for sign-in
                        if (!isDialogSignIn)
                            startSignInIntent();
                        else {
                            // Nếu đang request show leaderboard mà chưa đăng nhập thì show signin intent
                            if (typeRequest == 3)
                                startSignInIntent();
                        }
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    private void startSignInIntent() {
        Intent intent = a_2.a(mActivity, GoogleSignInOptions.g).a();
        // The result comes back to onActResult under RC_SIGN_IN, so the host activity must forward
        // it there.
        mActivity.startActivityForResult(intent, RC_SIGN_IN);
        isDialogSignIn = true;
    }

    /**
     * Only RC_SIGN_IN is handled; results under RC_LEADERBOARD_UI pass through without action. A
     * failed sign-in shows an alert with the status text, or a fixed message when that text is
     * null or empty.
     */
    public void onActResult(int requestCode, int resultCode, Intent intent) {
        try {
            switch (requestCode) {
                case RC_SIGN_IN:
                    d_2 result = com.google.android.gms.auth.api.a_2.h.a(intent);
                    if (result.b()) {
                        // Continue with sign-in pending_task
                        processAfterSignIn();
                    } else {
                        // Show dialog
                        String message = result.getStatus().a();
                        if (message == null || message.length() == 0)
                            message = "Sign in is canceled. Please try again later.";
                        new AlertDialog.Builder(mActivity).setMessage(message)
                                .setNeutralButton(android.R.string.ok, null).show();
                    }
            }
        } catch (Exception e) {

        }
    }

    private void processAfterSignIn() {
        if (typeRequest == 2) {
            // submit scores
            processSubmitScore();
        } else if (typeRequest == 3) {
            // show leaderboard
            processShowLeaderBoard();
        }
    }

    private void processShowLeaderBoard() {
        try {
            // The valid range is 0–6: 0–5 pick an id from mLdBoards, while 6 skips the lookup and
            // leaves the id empty. For example, index 6 takes the first branch below, and index 7
            // or -1 returns early. An early return keeps mIdxShowLB unchanged, because the reset
            // to -1 comes only after a screen request.
            if (mIdxShowLB < 0 || mIdxShowLB > 6)
                return;

            String strIdShowLB = "";
            if (mIdxShowLB < 6)
                strIdShowLB = mLdBoards[mIdxShowLB];

            // An empty id shows all leaderboards
            if (strIdShowLB.length() == 0) {
                com.google.android.gms.games.d_2.a(mActivity,
                        a_2.a(mActivity)).a().a(new e<Intent>() {
                    @Override
                    public void a(Intent intent) {
                        mActivity.startActivityForResult(intent, RC_LEADERBOARD_UI);
                    }
                });
            } else {
                com.google.android.gms.games.d_2.a(mActivity,
                        a_2.a(mActivity)).a(strIdShowLB).a(new e<Intent>() {
                    @Override
                    public void a(Intent intent) {
                        mActivity.startActivityForResult(intent, RC_LEADERBOARD_UI);
                    }
                });
            }

            // ClearId
            mIdxShowLB = -1;
        } catch (Exception e) {

        }
    }

    private void processSubmitScore() {
        // Sends each nonzero slot with its matching mLdBoards id and clears it, skipping slots
        // left at 0. The first exception stops the loop, so later slots keep their scores for the
        // next submit.
        for (int i = 0; i < 6; i++) try {
            if (mScores[i] != 0) {
                com.google.android.gms.games.d_2.a(mActivity, a_2.a(mActivity)).a(mLdBoards[i], mScores[i]);
                mScores[i] = 0;
            }
        } catch (Exception e) {
            break;
        }
    }

    public native void onLogin(int isSuccess, String token, String userId, String userName, String message);
}
