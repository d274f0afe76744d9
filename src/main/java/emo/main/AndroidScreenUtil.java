package emo.main;

/**
 * Document engine stand-in: only the members the app calls; see README. The display's size as
 * {height, width} in pixels.
 */
public class AndroidScreenUtil {
    public AndroidScreenUtil() {
    }
    public static int[] getDisplayHeightWidth(android.content.Context a0) {
        android.util.DisplayMetrics metrics = a0.getResources().getDisplayMetrics();
        return new int[] {metrics.heightPixels, metrics.widthPixels};
    }
    public static int[] getScreenHeightWidth(android.content.Context a0) {
        return getDisplayHeightWidth(a0);
    }
    public static void getStatusBarHeight(android.content.Context a0) {
    }
    public static boolean isShowStatusBar(android.app.Activity a0) {
        return false;
    }
}
