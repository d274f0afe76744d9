package emo.shape.model;

/** Document engine stand-in: only the members the app calls; see README. */
public class DrawObject {
    public DrawObject() {
    }
    public int getType() {
        return 0;
    }
}
