package emo.simpletext.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class TextKit {
    public TextKit() {
    }
    public static emo.simpletext.control.RootKit getRootKit() {
        return null;
    }
    public static emo.simpletext.control.ZoomKit getZoomKit() {
        return null;
    }
}
