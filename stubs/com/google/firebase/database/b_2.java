package com.google.firebase.database;

/**
 * Stand-in for a Firebase database error. The in-memory database never fails, so none is made.
 */
public class b_2 {
    private b_2() {
    }
}
