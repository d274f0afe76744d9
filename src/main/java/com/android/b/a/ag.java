package com.android.b.a;

/** Document engine stand-in: only the members the app calls; see README. A shape's outline. */
public interface ag {
    default boolean contains(double x, double y) {
        return false;
    }
}
