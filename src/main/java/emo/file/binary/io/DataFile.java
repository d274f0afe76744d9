package emo.file.binary.io;

/** Document engine stand-in: only the members the app calls; see README. */
public class DataFile {
    public DataFile() throws java.io.IOException {
    }
    public DataFile(java.io.File a0, java.lang.String a1) throws java.io.IOException {
    }
    public DataFile(java.lang.String a0, java.lang.String a1) throws java.io.IOException {
    }
    public void close() throws java.io.IOException {
    }
}
