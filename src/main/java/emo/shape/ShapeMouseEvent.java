package emo.shape;

/**
 * Document engine stand-in: only the members the app calls; see README. What the finger down on
 * a slide holds: a shape that it moves, or the handle of the selected shape that it drags.
 */
public class ShapeMouseEvent {
    private boolean moveObject;
    private int draggedIndex = -1;

    public ShapeMouseEvent() {
    }
    /** The handle the finger drags (0 top left, 1 top right, 2 bottom right, 3 bottom left), or -1. */
    public int getDraggedIndex() {
        return draggedIndex;
    }
    /** Whether the finger holds a shape, which it moves. */
    public boolean isMoveObject() {
        return moveObject;
    }
    /** What the finger holds from now on. */
    public void set(boolean moveObject, int draggedIndex) {
        this.moveObject = moveObject;
        this.draggedIndex = draggedIndex;
    }
}
