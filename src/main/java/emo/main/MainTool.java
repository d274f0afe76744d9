package emo.main;

/** Document engine stand-in: only the members the app calls; see README. */
public class MainTool {
    /** The window of the document (its activity), set as it opens. */
    private static android.content.Context context;

    public MainTool() {
    }
    public static void dispose() {
        context = null;
    }
    public static android.content.Context getContext() {
        return context;
    }
    public static void setContext(android.app.Activity activity) {
        context = activity;
    }
}
