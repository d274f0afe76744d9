package emo.shape.draw;

/** Document engine stand-in: only the members the app calls; see README. */
public class DrawObject {
    public DrawObject() {
    }
}
