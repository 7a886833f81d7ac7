package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.e.h;

/**
 * Stand-in for the Google sign-in client: b() signs in silently, which succeeds once an account
 * with the options' scopes has signed in; a() the intent of the sign-in screen.
 */
public class GoogleSignInClient {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.SIGN_IN";

    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    public h<GoogleSignInAccount> b() {
        GoogleSignInAccount account = a_2.lastSignedIn;
        return new h<>(account, account != null && a_2.a(account, options.b()));
    }

    public Intent a() {
        return new Intent(ACTION_SIGN_IN);
    }
}
