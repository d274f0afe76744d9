package emo.simpletext.define;

/** Document engine stand-in: only the members the app calls; see README. */
public class SimpleTextDefine {
    /** The event the selection message (431) of the phone's switch to edit mode carries: an int, as the window reads it. */
    public static final int DEFAULT_OPTION = 0;
    public SimpleTextDefine() {
    }
}
