package emo.commonkit;

/** Document engine stand-in: only the members the app calls; see README. */
public class ColorManager {
    public ColorManager() {
    }
    public static int addColor(java.lang.Object colorScheme, int a1, int a2, com.android.b.a.g color) {
        return 0;
    }
}
