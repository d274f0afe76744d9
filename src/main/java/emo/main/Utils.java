package emo.main;

/** Document engine stand-in: only the members the app calls; see README. */
public class Utils {
    public Utils() {
    }
    /** Density-independent pixels to pixels by the display's density. */
    public static int dip2px(android.content.Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
    /** Scaled pixels to pixels by the display's font scale (the TXT reader's font sizes). */
    public static int sp2px(android.content.Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
    /** Pixels to scaled pixels by the display's font scale. */
    public static int px2sp(android.content.Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
