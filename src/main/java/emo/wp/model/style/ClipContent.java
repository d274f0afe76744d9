package emo.wp.model.style;

/** Document engine stand-in: only the members the app calls; see README. */
public class ClipContent {
    public java.lang.String[] getStyleNames() {
        return null;
    }
    public java.util.HashMap<java.lang.String,emo.doc.style.TextStyle> getStyleMap() {
        return null;
    }
    public java.lang.String getCurrentStyleName() {
        return null;
    }
}
