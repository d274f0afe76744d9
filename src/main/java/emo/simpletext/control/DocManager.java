package emo.simpletext.control;

/** Document engine stand-in: only the members the app calls; see README. */
public class DocManager {
    public DocManager() {
    }
    public static emo.doc.io.load.LoadParams getDocument(emo.doors.PropertySet sheet) {
        return new emo.doc.io.load.LoadParams(sheet);
    }
    public static java.lang.Object getEWord(emo.doc.io.load.LoadParams params) {
        return null;
    }
    public static emo.api.text.view.RootView getIRoot(java.lang.Object document, int a1) {
        return null;
    }
}
