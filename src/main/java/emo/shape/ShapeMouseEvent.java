package emo.shape;

/** Document engine stand-in: only the members the app calls; see README. */
public class ShapeMouseEvent {
    public ShapeMouseEvent() {
    }
    public int getDraggedIndex() {
        return 0;
    }
    public boolean isMoveObject() {
        return false;
    }
}
