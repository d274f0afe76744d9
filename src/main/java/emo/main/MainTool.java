package emo.main;

/** Document engine stand-in: only the members the app calls; see README. */
public class MainTool {
    public MainTool() {
    }
    public static void dispose() {
    }
    public static android.content.Context getContext() {
        return null;
    }
    public static void setContext(android.app.Activity a0) {
    }
}
