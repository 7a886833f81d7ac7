package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Status;

/**
 * Stand-in for the result of the sign-in screen: b() whether an account signed in.
 */
public class d_2 {
    private final GoogleSignInAccount account;
    private final Status status;

    public d_2(GoogleSignInAccount account, Status status) {
        this.account = account;
        this.status = status;
    }

    public boolean b() {
        return account != null;
    }

    public Status getStatus() {
        return status;
    }
}
