package emo.wp.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class MouseManager {
    public MouseManager() {
    }
    public static void cancelTouch(boolean a0) {
    }
    public void setWordScrollListener(java.lang.Object a0) {
    }

    public static class WordScrollListener {
        public WordScrollListener() {
        }
        public void onFling(int a0) {
        }
        public void onWordScroll(float a0, float a1) {
        }
    }
}
