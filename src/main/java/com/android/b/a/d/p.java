package com.android.b.a.d;

/** Document engine stand-in: only the members the app calls; see README. */
public class p {
    public p() {
    }
    public double a() {
        return 0d;
    }
    public double b() {
        return 0d;
    }
    public double c() {
        return 0d;
    }
    public double d() {
        return 0d;
    }
}
