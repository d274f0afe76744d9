package emo.simpletext.define;

/** Document engine stand-in: only the members the app calls; see README. */
public class SimpleTextDefine {
    /** The event a selection message (431) carries after the font or a style changes: an int, as the window reads it. */
    public static final int DEFAULT_OPTION = 0;
    public SimpleTextDefine() {
    }
}
