package com.facebook.login;

import com.facebook.a_2;

/**
 * Stand-in for the Facebook SDK's login result: a() the settings of the app that was logged in to.
 */
public class o {
    private final a_2 app;

    public o(a_2 app) {
        this.app = app;
    }

    public a_2 a() {
        return app;
    }
}
