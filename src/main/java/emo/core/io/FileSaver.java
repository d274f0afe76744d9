package emo.core.io;

/** Document engine stand-in: only the members the app calls; see README. */
public class FileSaver {
    public FileSaver() {
    }
    public void begin() {
    }
    public void dispose() {
    }
    public void end() {
    }
    public boolean save(java.lang.Object a0, java.io.File a1, java.lang.String a2) {
        return false;
    }
}
