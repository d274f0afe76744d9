package emo.simpletext.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class DocManager {
    public DocManager() {
    }
    public static emo.doc.io.load.LoadParams getDocument(emo.doors.PropertySet a0) {
        return new emo.doc.io.load.LoadParams(a0);
    }
    public static java.lang.Object getEWord(emo.doc.io.load.LoadParams a0) {
        return null;
    }
    public static emo.api.text.view.RootView getIRoot(java.lang.Object a0, int a1) {
        return null;
    }
}
