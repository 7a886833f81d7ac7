package com.google.android.gms.e;

/**
 * Stand-in for Google Play services' task completion listener.
 */
public interface c_2<T> {
    void a(h<T> task);
}
