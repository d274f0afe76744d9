package emo.text.util;

/** Document engine stand-in: only the members the app calls; see README. */
public class TextObjectUtil {
    public TextObjectUtil() {
    }
    /** The type of the drawing object selected in the text, -1 for none: the Word view selects text only. */
    public static int getSelectedObjectType(emo.simpletext.editor.TextEditor editor) {
        return -1;
    }
}
