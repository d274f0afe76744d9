package emo.simpletext.model;

/** Document engine stand-in: only the members the app calls; see README. */
public class TextModelState {
    public TextModelState() {
    }
    public static void reset() {
    }
}
