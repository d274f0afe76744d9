package emo.doors;

import java.io.Closeable;
import java.io.File;
import java.util.Vector;

/**
 * Document engine stand-in: only the members the app calls; see README. One open document: its
 * file, its type (FileHelper's numbers) and the model Apache POI read from it (getSource: an
 * XWPFDocument, a .doc's made from its content, a Workbook, or a SlideShow).
 */
public class DocumentBinder {
    private File file;
    private String fileName;
    private final int fileType;
    private Object source;
    private final Vector<PropertySet> propertySets = new Vector<>();
    private boolean readOnly;
    private boolean modified;
    private boolean open = true;
    private emo.model.book.WorkbookModel workbook;

    public DocumentBinder() {
        this(null, -1, null);
    }
    public DocumentBinder(File file, int fileType, Object source) {
        this.file = file;
        this.fileName = file == null ? "" : file.getName();
        this.fileType = fileType;
        this.source = source;
        propertySets.add(new PropertySet(this));
    }
    /** The model POI read from the file. */
    public Object getSource() {
        return source;
    }
    /** Puts the model in place of the one read (a .ppt's undo reads the show anew). */
    public void setSource(Object source) {
        this.source = source;
    }
    public int getFileType() {
        return fileType;
    }
    void setFile(File file) {
        this.file = file;
    }
    public void clearState() {
        modified = false;
    }
    public void close() {
        open = false;
        if (source instanceof Closeable) {
            try {
                ((Closeable) source).close();
            } catch (java.io.IOException e) {
                // the model is in memory; nothing is left to release
            }
        }
    }
    /** The name the window shows for the document (MainApp.getFName). */
    public java.lang.String getCanonicalPath() {
        return fileName;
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
    /** The document over the binder's file; pointed at another file, it points the binder there. */
    public emo.pdf.core.Document getDocument() {
        return new emo.pdf.core.Document(file) {
            @Override
            public void setFile(File file) {
                DocumentBinder.this.setFile(file);
            }
        };
    }
    public emo.doors.DocumentInfo getDocumentInfo() {
        return new DocumentInfo(this);
    }
    public emo.doors.FileInfo getFileInfo() {
        return new FileInfo(this);
    }
    public java.lang.String getFileName() {
        return fileName;
    }
    public java.lang.String getFilePath() {
        return file == null ? null : file.getAbsolutePath();
    }
    public emo.ss.control.Model getModel() {
        return null;
    }
    /** The part of the index; 600001 is the part a clip keeps its properties in (ClipData2.saveToTemp), here the one part. */
    public emo.doors.PropertySet getPropertySet(int index) {
        if (index == 600001) {
            return propertySets.get(0);
        }
        return index >= 0 && index < propertySets.size() ? propertySets.get(index) : null;
    }
    public java.util.Vector<emo.doors.PropertySet> getPropertySets() {
        return propertySets;
    }
    public java.util.Vector<emo.doors.PropertySet> getSheets() {
        return propertySets;
    }
    /** The workbook model over a spreadsheet's POI workbook; null for other documents. */
    public emo.model.book.WorkbookModel getWorkbook() {
        if (workbook == null && source instanceof org.apache.poi.ss.usermodel.Workbook) {
            workbook = new emo.model.book.WorkbookModel(this);
        }
        return workbook;
    }
    public boolean isEditable() {
        return !readOnly;
    }
    public boolean isModified() {
        return modified;
    }
    public boolean isOpen() {
        return open;
    }
    public boolean isReadOnly() {
        return readOnly;
    }
    public void setClipObjects(emo.shape.content.ContentObject[] objects) {
    }
    public void setClipTable(java.lang.Object table) {
    }
    public void setFileName(java.lang.String name) {
        fileName = name;
    }
    public void setFlag(int flag) {
    }
    public void setModified(boolean value) {
        modified = value;
    }
    public void setProperty(int a0, int a1, int a2, boolean a3) {
    }
    public void setReadOnly(boolean value) {
        readOnly = value;
    }
}
