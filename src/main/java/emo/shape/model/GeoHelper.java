package emo.shape.model;

/** Document engine stand-in: only the members the app calls; see README. */
public class GeoHelper {
    public GeoHelper() {
    }
    public void setHighlighted(boolean highlighted) {
    }
}
