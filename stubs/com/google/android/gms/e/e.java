package com.google.android.gms.e;

/**
 * Stand-in for Google Play services' task success listener.
 */
public interface e<T> {
    void a(T result);
}
