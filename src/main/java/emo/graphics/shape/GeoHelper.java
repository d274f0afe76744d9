package emo.graphics.shape;

/** Document engine stand-in: only the members the app calls; see README. */
public class GeoHelper {
    public int getStartColumn() {
        return 0;
    }
    public int getStartRow() {
        return 0;
    }
    public int getEndColumn() {
        return 0;
    }
    public int getEndRow() {
        return 0;
    }
}
