package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.a_2;
import com.facebook.e;
import com.facebook.g;
import com.facebook.w;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Stand-in for the Facebook SDK's login manager. There is no Facebook server here: logging in
 * starts the login screen for result on the activity, and the screen's result, handed to the
 * callback manager, ends the login. A result OK with extras "access_token" and "user_id" makes them
 * the current access token and succeeds; a cancelled result cancels; any other fails.
 */
public class m {
    public static final int REQUEST_CODE = 64206;
    public static final String ACTION_LOGIN = "com.facebook.login.LOGIN";

    private static m instance = null;

    private i behavior = i.NATIVE_WITH_FALLBACK;

    public static m a() {
        if (instance == null) instance = new m();
        return instance;
    }

    public void a(i behavior) {
        this.behavior = behavior;
    }

    public void a(e callbackManager, final g<o> callback) {
        callbackManager.a(REQUEST_CODE, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_CANCELED) {
                callback.a();
            } else if (resultCode == Activity.RESULT_OK && data != null
                    && data.hasExtra("access_token") && data.hasExtra("user_id")) {
                w.a(new w(data.getStringExtra("access_token"), data.getStringExtra("user_id")));
                callback.a(new o(a_2.a()));
            } else {
                callback.a(new com.facebook.i("Login failed"));
            }
        });
    }

    /** Logs in with the permissions asked for. */
    public void a(Activity activity, Collection<String> permissions) {
        a_2.a(activity);
        activity.startActivityForResult(new Intent(ACTION_LOGIN)
                .putStringArrayListExtra("permissions", new ArrayList<>(permissions))
                .putExtra("behavior", behavior.name()), REQUEST_CODE);
    }
}
