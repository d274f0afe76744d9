package emo.simpletext.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class ToolbarKeys {
    public static java.lang.Object FONT_STATE;
    public ToolbarKeys() {
    }
}
