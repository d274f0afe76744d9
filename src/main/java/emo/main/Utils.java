package emo.main;

/** Document engine stand-in: only the members the app calls; see README. */
public class Utils {
    public Utils() {
    }
    public static int dip2px(android.content.Context a0, float a1) {
        return 0;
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
