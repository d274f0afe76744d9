package emo.wp.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class WordView extends emo.simpletext.editor.TextEditor {
    public WordView(android.content.Context context) {
        super(context);
    }
    public int getContentHeight() {
        return 0;
    }
    public int getContentWidth() {
        return 0;
    }
    public emo.wp.control.WordUI getUI() {
        return null;
    }
    public void stopEdit() {
    }
}
