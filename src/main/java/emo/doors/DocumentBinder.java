package emo.doors;

/** Document engine stand-in: only the members the app calls; see README. */
public class DocumentBinder {
    public DocumentBinder() {
    }
    public void clearState() {
    }
    public void close() {
    }
    public java.lang.String getCanonicalPath() {
        return null;
    }
    public java.lang.Object[] getClipObjects() {
        return null;
    }
    public java.lang.Object getClipTable() {
        return null;
    }
    public emo.shape.warp.EditController getController() {
        return null;
    }
    public emo.pdf.core.Document getDocument() {
        return null;
    }
    public emo.doors.DocumentInfo getDocumentInfo() {
        return null;
    }
    public emo.doors.FileInfo getFileInfo() {
        return null;
    }
    public emo.doors.FileName getFileName() {
        return null;
    }
    public java.lang.String getFilePath() {
        return null;
    }
    public emo.ss.control.Model getModel() {
        return null;
    }
    public emo.doors.PropertySet getPropertySet(int a0) {
        return null;
    }
    public java.util.Vector<emo.doors.PropertySet> getPropertySets() {
        return null;
    }
    public java.util.Vector<emo.doors.PropertySet> getSheets() {
        return null;
    }
    public emo.model.book.WorkbookModel getWorkbook() {
        return null;
    }
    public boolean isEditable() {
        return false;
    }
    public boolean isModified() {
        return false;
    }
    public boolean isOpen() {
        return false;
    }
    public boolean isReadOnly() {
        return false;
    }
    public void setClipObjects(emo.shape.content.ContentObject[] a0) {
    }
    public void setClipTable(java.lang.Object a0) {
    }
    public void setFileName(java.lang.String a0) {
    }
    public void setFlag(int a0) {
    }
    public void setModified(boolean a0) {
    }
    public void setProperty(int a0, int a1, int a2, boolean a3) {
    }
    public void setReadOnly(boolean a0) {
    }
}
