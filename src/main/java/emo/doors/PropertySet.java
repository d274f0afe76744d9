package emo.doors;

/**
 * Document engine stand-in: only the members the app calls; see README. One part of an open
 * document (its binder's Word document, workbook or slide show).
 */
public class PropertySet {
    private DocumentBinder binder;

    public PropertySet() {
    }
    public PropertySet(DocumentBinder binder) {
        this.binder = binder;
    }
    public emo.doors.DocumentBinder getBinder() {
        return binder;
    }
    public static emo.doors.Book getBook() {
        return null;
    }
    public java.lang.Object getData(int a0, int a1) {
        return null;
    }
    public java.lang.Object getGroup(int a0) {
        return null;
    }
    public int getID() {
        return 0;
    }
    /** The document's first part, to which this one belongs. */
    public emo.doors.PropertySet getParent() {
        return binder == null || binder.getPropertySets().isEmpty() ? this : binder.getPropertySets().get(0);
    }
    public java.lang.Object getValue(int a0, int a1) {
        return null;
    }
    public boolean isModified() {
        return binder != null && binder.isModified();
    }
    public void setFilePath(java.lang.String path) {
        if (binder != null) {
            binder.setFile(new java.io.File(path));
        }
    }
    public void setModified(boolean modified) {
        if (binder != null) {
            binder.setModified(modified);
        }
    }
    public void setMustSave(boolean mustSave) {
    }
    public void setValue(int a0, int a1, java.lang.Object a2) {
    }
    public emo.doors.SheetInfo getSheetInfo() {
        return new emo.doors.SheetInfo();
    }
    public emo.doors.PropertySet getTextSheet() {
        return null;
    }
    public int getBookIndex() {
        return 0;
    }
}
