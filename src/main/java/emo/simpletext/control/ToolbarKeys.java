package emo.simpletext.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class ToolbarKeys {
    /** The event a selection message (431) carries after the font or a style changes: an int, as the window reads it. */
    public static final int FONT_STATE = 0;
    public ToolbarKeys() {
    }
}
