package emo.text.util;

/** Document engine stand-in: only the members the app calls; see README. */
public class TextObjectUtil {
    public TextObjectUtil() {
    }
    public static int getSelectedObjectType(emo.simpletext.editor.TextEditor a0) {
        return 0;
    }
}
