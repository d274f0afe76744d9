package emo.simpletext.a;

/** Document engine stand-in: only the members the app calls; see README. */
public class v {
    public static java.lang.Object g;
    public v() {
    }
}
