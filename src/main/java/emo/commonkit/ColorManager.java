package emo.commonkit;

/** Document engine stand-in: only the members the app calls; see README. */
public class ColorManager {
    public ColorManager() {
    }
    public static int addColor(java.lang.Object a0, int a1, int a2, com.android.b.a.g a3) {
        return 0;
    }
}
