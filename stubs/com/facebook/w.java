package com.facebook;

import java.util.ArrayList;

/**
 * Stand-in for the Facebook SDK's access token: c() the token, d() the user id. Setting the
 * current one tells every tracker (z) that is tracking.
 */
public class w {
    private static w current = null;

    private final String token;
    private final String userId;

    public w(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }

    public static w a() {
        return current;
    }

    public static void a(w token) {
        w old = current;
        current = token;
        // Trackers hear it synchronously, even unchanged; the SDK broadcasts only changes.
        for (z tracker : new ArrayList<>(z.tracking)) tracker.a(old, token);
    }

    public String c() {
        return token;
    }

    public String d() {
        return userId;
    }
}
