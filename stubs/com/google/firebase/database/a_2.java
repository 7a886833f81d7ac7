package com.google.firebase.database;

/**
 * Stand-in for a Firebase database snapshot: a() the value at its path, or null.
 */
public class a_2 {
    private final Object value;

    a_2(Object value) {
        this.value = value;
    }

    public Object a() {
        return value;
    }
}
