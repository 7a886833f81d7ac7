package com.google.android.gms.e;

import android.app.Activity;

import standin.StandIn;

/**
 * Stand-in for Google Play services' task, made already complete: b() whether it succeeded; its
 * listeners are called later on the main looper.
 */
public class h<T> {
    private final T result;
    private final boolean successful;

    public h(T result, boolean successful) {
        this.result = result;
        this.successful = successful;
    }

    public boolean b() {
        return successful;
    }

    public void a(Activity activity, final c_2<T> listener) {
        // The activity is ignored; the SDK drops such listeners on its stop.
        StandIn.later(() -> listener.a(this));
    }

    /** The listener hears the result only when the task succeeded. */
    public void a(final e<T> listener) {
        if (successful) StandIn.later(() -> listener.a(result));
    }
}
