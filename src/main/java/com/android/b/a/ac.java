package com.android.b.a;

/** Document engine stand-in: only the members the app calls; see README. */
public class ac {
    public java.lang.Object a;
    public java.lang.Object b;
    public ac() {
    }
}
