package emo.simpletext.control;

/** Document engine stand-in: only the members the app calls; see README. */
public interface TextMediator {
    default java.lang.Object getActionManager() {
        return null;
    }
    default emo.wp.model.WPDocument getDocument() {
        return null;
    }
    default emo.wp.control.WordUI getUI() {
        return null;
    }
}
