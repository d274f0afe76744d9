package emo.simpletext.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class CursorDrawable {
    public CursorDrawable() {
    }
    public static int getIntrinsicHeight() {
        return 0;
    }
}
