package com.google.android.gms.auth.api;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.d_2;
import com.google.android.gms.common.api.Status;

/**
 * Stand-in for Google's auth API: h reads the sign-in screen's result. A result that carries extra
 * "account" signs that account in with the Play Games scopes; one without it failed, with the
 * message in extra "status_message", if any.
 */
public class a_2 {
    public static final SignInApi h = new SignInApi();

    public static class SignInApi {
        public d_2 a(Intent data) {
            String id = data == null ? null : data.getStringExtra("account");
            if (id == null) {
                return new d_2(null, new Status(data == null ? null : data.getStringExtra("status_message")));
            }
            GoogleSignInAccount account = new GoogleSignInAccount(id, GoogleSignInOptions.g.b());
            com.google.android.gms.auth.api.signin.a_2.a(account);
            return new d_2(account, new Status(null));
        }
    }
}
