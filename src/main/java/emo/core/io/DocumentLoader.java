package emo.core.io;

/** Document engine stand-in: only the members the app calls; see README. */
public class DocumentLoader extends emo.core.io.FileReader2 {
    public DocumentLoader() {
        super();
    }
    public void finish() {
    }
    public emo.doors.DocumentBinder getBinder() {
        return null;
    }
    public void load() {
    }
    public void prepare() {
    }
    public void setMode(int a0) {
    }
}
