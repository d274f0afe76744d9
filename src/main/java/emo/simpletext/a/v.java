package emo.simpletext.a;

/** Document engine stand-in: only the members the app calls; see README. */
public class v {
    public static final int g = 0;
    public v() {
    }
}
