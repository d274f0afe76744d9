package emo.file.binary.io;

/** Document engine stand-in: only the members the app calls; see README. The file a document is read from or written to. */
public class DataFile {
    java.io.File file;

    public DataFile() throws java.io.IOException {
    }
    public DataFile(java.io.File diskFile, java.lang.String mode) throws java.io.IOException {
        file = diskFile;
    }
    public DataFile(java.lang.String path, java.lang.String mode) throws java.io.IOException {
        file = new java.io.File(path);
    }
    public void close() throws java.io.IOException {
    }
}
