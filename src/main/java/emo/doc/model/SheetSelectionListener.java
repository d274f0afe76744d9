package emo.doc.model;

/** Document engine stand-in: only the members the app calls; see README. Told when the selected sheets change. */
public interface SheetSelectionListener extends java.util.EventListener {
    void selectionChanged(SheetSelectionEvent e);
}
