package emo.b;

/** Document engine stand-in: only the members the app calls; see README. */
public class s {
    public boolean a;
    public java.lang.Integer b;
    public s() {
    }
}
