package emo.doors;

/** Document engine stand-in: only the members the app calls; see README. Points a binder at another file. */
public class FileInfo {
    private final DocumentBinder binder;

    public FileInfo(DocumentBinder binder) {
        this.binder = binder;
    }
    public void setFile(java.io.File file) {
        binder.setFile(file);
    }
}
