package emo.doc.common;

/** Document engine stand-in: only the members the app calls; see README. */
public interface SheetKit {
    default emo.api.shape.DrawObject[] getAllObjects(boolean a0) {
        return null;
    }
}
