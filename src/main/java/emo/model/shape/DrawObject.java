package emo.model.shape;

/** Document engine stand-in: only the members the app calls; see README. */
public class DrawObject implements emo.table.object.DrawObject {
    public DrawObject() {
    }
    public int getLastColumnIndex() {
        return 0;
    }
    public int getLastRowIndex() {
        return 0;
    }
}
