package emo.simpletext.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class TextMediator {
    public TextMediator() {
    }
    public java.lang.Object getActionManager() {
        return null;
    }
    public emo.wp.model.WPDocument getDocument() {
        return null;
    }
    public emo.wp.control.WordUI getUI() {
        return null;
    }
}
