package com.android.b.a.d;

/** Document engine stand-in: only the members the app calls; see README. */
public class n {
    public n() {
    }

    public static class b extends n {
        public float a;
        public float b;
        public b(float a, float b) {
            this.a = a;
            this.b = b;
        }
    }
}
