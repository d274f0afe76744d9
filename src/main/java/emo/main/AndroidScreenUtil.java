package emo.main;

/** Document engine stand-in: only the members the app calls; see README. */
public class AndroidScreenUtil {
    public AndroidScreenUtil() {
    }
    public static int[] getDisplayHeightWidth(android.content.Context a0) {
        return null;
    }
    public static int[] getScreenHeightWidth(android.content.Context a0) {
        return null;
    }
    public static void getStatusBarHeight(android.content.Context a0) {
    }
    public static boolean isShowStatusBar(android.app.Activity a0) {
        return false;
    }
}
