package emo.simpletext.define;

/** Document engine stand-in: only the members the app calls; see README. */
public class SimpleTextDefine {
    public static java.lang.Object DEFAULT_OPTION;
    public SimpleTextDefine() {
    }
}
