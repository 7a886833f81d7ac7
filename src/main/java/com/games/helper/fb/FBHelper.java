/*
 * Runs a Facebook SDK login for a Cocos2d-x game and hands the outcome to native code.
 * startFacebookLogin keeps the activity and stores the result of e.a_2.a() as callbackManager. It
 * then registers a g<o> callback and starts the request with the "publish_actions" permission.
 * Every outcome in that callback goes through notifyLoginResult, which waits 50 ms on the
 * activity's main looper, moves to the GL thread and calls the native onLogin. The activity and
 * callbackManager live on the singleton, so later calls depend on startFacebookLogin having run
 * first.
 */
package com.games.helper.fb;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.facebook.e;
import com.facebook.g;
import com.facebook.login.i;
import com.facebook.login.m;
import com.facebook.login.o;
import com.facebook.w;
import com.facebook.z;

import java.util.Arrays;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;

public class FBHelper {
    private static int loginVersion = 2;
    private static final List<String> publishPermissions = Arrays.asList("publish_actions");
    private static ProgressDialog progressDialog = null;
    private static FBHelper instance = null;
    private Activity activity = null;
    private e callbackManager = null;
    private z accessTokenTracker = null;

    private FBHelper() {}

    public static FBHelper getInstance() {
        if (instance == null)
            instance = new FBHelper();
        return instance;
    }

    //---------------------------------------
    // login function
    //---------------------------------------
    public void startFacebookLogin(final Activity _activity, Bundle info) {
        activity = _activity;
        callbackManager = e.a_2.a();

        m.a().a(i.NATIVE_WITH_FALLBACK);
        m.a().a(callbackManager, new g<o>() {
            @Override
            public void a(o loginResult) {
                w accessToken = w.a();
                // When w.a() already returns a token, type 1 is reported at once and the appId
                // comes from loginResult.a().d(). Otherwise a z tracker is created, and its
                // override reads the appId from com.facebook.a_2.a().d() instead.
                if(accessToken == null) {
                    // Nothing available yet: wait for the tracker to report the change
                    accessTokenTracker = new z()
                    {
                        @Override
                        protected void a(w oldToken, w currentToken)
                        {
                            // A null currentToken is reported as type 0 with all strings empty,
                            // the same shape the other two callback overloads send.
                            if (currentToken != null) {
                                notifyLoginResult(1,
                                        currentToken.c(),
                                        com.facebook.a_2.a().d(),
                                        currentToken.d(), "");
                            } else {
                                // login failed
                                notifyLoginResult(0,
                                        "",
                                        "",
                                        "", "");
                            }
                            accessTokenTracker.b();
                        }
                    };
                } else {
                    notifyLoginResult(1,
                            accessToken.c(),
                            loginResult.a().d(),
                            accessToken.d(), "");
                }
            }

            @Override
            public void a() {
                notifyLoginResult(0, "", "", "", "");
            }

            @Override
            public void a(com.facebook.i error) {
                notifyLoginResult(0, "", "", "", "");
            }
        });
        m.a().a(activity, publishPermissions);
    }

    /**
     * The host activity must pass its onActivityResult here. Before startFacebookLogin has run,
     * callbackManager is null and the call does nothing.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // call back login
        if(callbackManager != null)
            callbackManager.a(requestCode, resultCode, data);
    }

    /**
     * type is 1 when token values are passed and 0 with all strings empty otherwise; message is
     * empty in every call shown. The activity is read from the singleton, so startFacebookLogin
     * must have run first. That activity must be a Cocos2dxActivity, or the cast inside throws.
     */
    public void notifyLoginResult(final int type, final String accessToken,
                                  final String appId, final String userId, final String message) {
        // The inner runnable is queued with runOnGLThread, so onLogin runs on the GL thread
        // whichever thread called notifyLoginResult.
        new Handler(FBHelper.getInstance().activity.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                ((Cocos2dxActivity) FBHelper.getInstance().activity).runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        onLogin(type, accessToken, appId, userId, message);
                    }
                });
            }
        }, 50);
    }

    /**
     * Implemented in native code; the parameter named id receives the appId.
     */
    public native void onLogin(int type, String token, String id, String userId, String message);
}
