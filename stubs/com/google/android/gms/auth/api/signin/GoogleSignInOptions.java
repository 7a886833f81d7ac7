package com.google.android.gms.auth.api.signin;

/**
 * Stand-in for Google sign-in options: g signs in for Play Games; b() the scopes it asks for.
 */
public class GoogleSignInOptions {
    public static final GoogleSignInOptions g = new GoogleSignInOptions("games");

    private final String[] scopes;

    private GoogleSignInOptions(String... scopes) {
        this.scopes = scopes;
    }

    public String[] b() {
        return scopes.clone();
    }
}
