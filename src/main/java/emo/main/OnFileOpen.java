package emo.main;

/** Document engine stand-in: only the members the app calls; see README. */
public class OnFileOpen {
    public OnFileOpen() {
    }
    public void onInitUI() {
    }
    public void onWpOpenEnd(emo.wp.control.WordControl word) {
    }
}
