package com.google.firebase.database;

/**
 * Stand-in for a Firebase value listener: a(snapshot) the value at its path, a(error) cancelled.
 */
public interface l {
    void a(a_2 snapshot);

    void a(b_2 error);
}
