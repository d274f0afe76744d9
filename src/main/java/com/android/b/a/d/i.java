package com.android.b.a.d;

/** Document engine stand-in: only the members the app calls; see README. */
public class i {
    public i() {
    }
    public void d() {
    }
}
