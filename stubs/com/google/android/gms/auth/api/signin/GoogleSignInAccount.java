package com.google.android.gms.auth.api.signin;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for a Google account signed in to the app, with the scopes it granted.
 */
public class GoogleSignInAccount {
    final String id;
    final List<String> scopes;

    public GoogleSignInAccount(String id, String... scopes) {
        this.id = id;
        this.scopes = Arrays.asList(scopes);
    }
}
