package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services' status: a() its message, if any.
 */
public class Status {
    private final String message;

    public Status(String message) {
        this.message = message;
    }

    public String a() {
        return message;
    }
}
