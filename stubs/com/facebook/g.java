package com.facebook;

/**
 * Stand-in for the Facebook SDK's callback: a(result) success, a() cancelled, a(error) failed.
 */
public interface g<T> {
    void a(T result);

    void a();

    void a(i error);
}
