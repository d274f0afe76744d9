package emo.graphics.solid;

/** Document engine stand-in: only the members the app calls; see README. An object's ids (the chart style pages key their thumbnails by them). */
public class GeoHelper {
    private final java.lang.Object id;
    public GeoHelper() {
        this(null);
    }
    public GeoHelper(java.lang.Object id) {
        this.id = id;
    }
    public java.lang.Object getObjectId() {
        return id;
    }
    public java.lang.Object getShapeId() {
        return id;
    }
}
