package emo.file.binary.io;

/** Document engine stand-in: only the members the app calls; see README. The file a document is read from or written to. */
public class DataFile {
    java.io.File file;

    public DataFile() throws java.io.IOException {
    }
    public DataFile(java.io.File a0, java.lang.String a1) throws java.io.IOException {
        file = a0;
    }
    public DataFile(java.lang.String a0, java.lang.String a1) throws java.io.IOException {
        file = new java.io.File(a0);
    }
    public void close() throws java.io.IOException {
    }
}
