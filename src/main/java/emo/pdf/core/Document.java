package emo.pdf.core;

/** Document engine stand-in: only the members the app calls; see README. An open document's file. */
public class Document {
    private java.io.File file;

    public Document() {
    }
    public Document(java.io.File file) {
        this.file = file;
    }
    public java.io.File getFile() {
        return file;
    }
    public java.lang.String getFileName() {
        return null;
    }
    public void setFile(java.io.File newFile) {
        file = newFile;
    }
}
