package emo.wp.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class MouseManager {
    public MouseManager() {
    }
    public static void cancelTouch(boolean a0) {
    }
    private WordScrollListener scrollListener;
    public void setWordScrollListener(java.lang.Object listener) {
        scrollListener = (WordScrollListener) listener;
    }
    /** Tells the listener that the view scrolled by so many pixels. */
    public void scrolled(float dx, float dy) {
        if (scrollListener != null) {
            scrollListener.onWordScroll(dx, dy);
        }
    }

    public static class WordScrollListener {
        public WordScrollListener() {
        }
        public void onFling(int speedY) {
        }
        public void onWordScroll(float dx, float dy) {
        }
    }
}
