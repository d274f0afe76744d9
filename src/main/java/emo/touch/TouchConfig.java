package emo.touch;

/** Document engine stand-in: only the members the app calls; see README. */
public class TouchConfig {
    public static final int LONG_PRESS_TIMEOUT = 1003;
    public static float TOUCH_SLOP;
    public static float TouchConfig;
    public TouchConfig() {
    }
}
