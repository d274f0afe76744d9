package emo.commonkit.drawing.style;

/** Document engine stand-in: only the members the app calls; see README. A stroke's brush. */
public class Brush {
    public Brush() {
    }
    public void release() {
    }
}
