package emo.app;

/** Document engine stand-in: only the members the app calls; see README. */
public class TouchSettings {
    public static java.lang.Float touchZoom;
    public TouchSettings() {
    }
}
