package emo.wp.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class WPEditor extends emo.simpletext.editor.TextEditor {
    public WPEditor(android.content.Context context) {
        super(context);
    }
}
