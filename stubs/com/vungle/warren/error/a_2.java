package com.vungle.warren.error;

/**
 * Stand-in for the Vungle SDK's error.
 */
public class a_2 extends Exception {
    public a_2(String message) {
        super(message);
    }
}
