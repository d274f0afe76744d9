package emo.commonkit;

/** Document engine stand-in: only the members the app calls; see README. */
public class ToViewShape {
    public ToViewShape() {
    }
    public static com.android.b.a.d.p getBounds2D() {
        return null;
    }
}
