package emo.simpletext.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class TextCaret {
    public TextCaret() {
    }
    public emo.simpletext.control.CursorDrawable getCursorDrawable() {
        return null;
    }
}
