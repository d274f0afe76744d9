package emo.simpletext.model;

/** Document engine stand-in: only the members the app calls; see README. */
public class TextModelState {
    public static java.lang.Object TextModelState;
    public TextModelState() {
    }
    public static void reset() {
    }
}
