package emo.ss.view;

/** Document engine stand-in: only the members the app calls; see README. */
public class SheetView {
    public SheetView() {
    }
    public java.lang.Object getActiveColumn() {
        return null;
    }
    public java.lang.Object getActiveRow() {
        return null;
    }
    public java.lang.Object getCellEditor() {
        return null;
    }
    public boolean isEditing() {
        return false;
    }
    public void startEditing(java.lang.Object a0, java.lang.Object a1, boolean a2, boolean a3, boolean a4) {
    }
    public void updateEditing() {
    }
}
