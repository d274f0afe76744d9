package emo.wp.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class ViewState {
    public ViewState() {
    }
    public static int getType() {
        return 0;
    }
}
