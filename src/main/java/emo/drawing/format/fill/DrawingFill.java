package emo.drawing.format.fill;

/** Document engine stand-in: only the members the app calls; see README. */
public class DrawingFill {
    public DrawingFill() {
    }
}
