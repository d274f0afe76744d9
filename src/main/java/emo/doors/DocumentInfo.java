package emo.doors;

/** Document engine stand-in: only the members the app calls; see README. Points a binder at another file. */
public class DocumentInfo extends FileInfo {
    public DocumentInfo(DocumentBinder binder) {
        super(binder);
    }
}
