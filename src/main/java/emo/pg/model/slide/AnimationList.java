/*
 * Keeps no entries: add and remove do nothing, get and the order and state data return null,
 * getObjectId returns 0, and getAll returns a new empty Vector on each call.
 */
package emo.pg.model.slide;

/** Document engine stand-in: only the members the app calls; see README. */
public class AnimationList {
    public int getObjectId(int index) {
        return 0;
    }
    public java.util.Vector<emo.pg.model.shape.ShapeAnimation> getAll() {
        return new java.util.Vector<>();
    }
    public void add(int index, emo.pg.model.shape.ShapeAnimation animation) {
    }
    public java.lang.Object getOrderData() {
        return null;
    }
    public java.lang.Object getStateData() {
        return null;
    }
    public emo.pg.model.shape.ShapeAnimation get(int index) {
        return null;
    }
    public void remove(int index) {
    }
}
