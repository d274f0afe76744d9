package emo.main;

/**
 * Document engine stand-in: only the members the app calls; see README. The display's size as
 * {height, width} in pixels.
 */
public class AndroidScreenUtil {
    public AndroidScreenUtil() {
    }
    public static int[] getDisplayHeightWidth(android.content.Context context) {
        android.util.DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[] {metrics.heightPixels, metrics.widthPixels};
    }
    public static int[] getScreenHeightWidth(android.content.Context context) {
        return getDisplayHeightWidth(context);
    }
    public static void getStatusBarHeight(android.content.Context context) {
    }
    public static boolean isShowStatusBar(android.app.Activity activity) {
        return false;
    }
}
