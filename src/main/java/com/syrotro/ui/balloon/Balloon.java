package com.syrotro.ui.balloon;

/** Document engine stand-in: only the members the app calls; see README. */
public class Balloon {
    public Balloon() {
    }
    public Balloon(java.lang.String a0, float a1, long a2, long a3) {
    }
}
