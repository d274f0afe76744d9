package emo.doc.model;

/** Document engine stand-in: only the members the app calls; see README. A change of the selected sheets (its kind, the view it was made in). */
public class SheetSelectionEvent extends java.util.EventObject {
    public SheetSelectionEvent(Object source, int type, int viewId) {
        super(source);
    }
}
