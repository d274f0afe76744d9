package emo.pg.model;

/** Document engine stand-in: only the members the app calls; see README. */
public class WaterMarkSetting {
    public static boolean WaterMarkSetting;
    public static boolean enabled;
    public WaterMarkSetting() {
    }
    public static void set(java.lang.String text, java.lang.Object color, int size, boolean tiled) {
    }
}
