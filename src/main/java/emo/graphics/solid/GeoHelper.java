package emo.graphics.solid;

/** Document engine stand-in: only the members the app calls; see README. */
public class GeoHelper {
    public GeoHelper() {
    }
    public boolean getObjectId() {
        return false;
    }
    public java.lang.Object getShapeId() {
        return null;
    }
}
