package emo.draw.model;

/** Document engine stand-in: only the members the app calls; see README. */
public interface EditorView {
    default int getAppType() {
        return 0;
    }
    default emo.wp.control.WordControl getComponent() {
        return null;
    }
    default java.lang.Object getViewLocation() {
        return null;
    }
    default double getViewScale() {
        return 0d;
    }
    default double getWHScale() {
        return 0d;
    }
}
