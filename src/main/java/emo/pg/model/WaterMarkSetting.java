package emo.pg.model;

/** Document engine stand-in: only the members the app calls; see README. */
public class WaterMarkSetting {
    public static boolean WaterMarkSetting;
    public static boolean enabled;
    public WaterMarkSetting() {
    }
    public static void set(java.lang.String a0, java.lang.Object a1, int a2, boolean a3) {
    }
}
