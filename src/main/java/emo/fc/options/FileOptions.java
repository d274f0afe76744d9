package emo.fc.options;

/** Document engine stand-in: only the members the app calls; see README. */
public class FileOptions {
    public FileOptions() {
    }
    public int getFileType() {
        return 0;
    }
    public void read(java.io.File a0, boolean a1) {
    }
}
