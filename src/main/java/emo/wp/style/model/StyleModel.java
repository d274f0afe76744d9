package emo.wp.style.model;

/** Document engine stand-in: only the members the app calls; see README. */
public class StyleModel {
    public StyleModel() {
    }
    public java.util.HashMap<java.lang.String,emo.doc.style.TextStyle> getStyleMap() {
        return null;
    }
    public java.lang.String[] getStyleNames() {
        return null;
    }
}
