package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;

import java.util.Arrays;

/**
 * Stand-in for Google sign-in. There is no Google server here: the sign-in screen's result names
 * the account (see com.google.android.gms.auth.api.a_2), which becomes the last signed-in account.
 */
public class a_2 {
    static GoogleSignInAccount lastSignedIn = null;

    /** The last signed-in account, or null. */
    public static GoogleSignInAccount a(Context context) {
        // Memory only here; the SDK persists it.
        return lastSignedIn;
    }

    /** Signs the account in as the last signed-in account. */
    public static void a(GoogleSignInAccount account) {
        lastSignedIn = account;
    }

    /** Whether the account granted all the scopes. */
    public static boolean a(GoogleSignInAccount account, String... scopes) {
        // A null account throws here; the SDK returns false.
        return account.scopes.containsAll(Arrays.asList(scopes));
    }

    public static GoogleSignInClient a(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }
}
