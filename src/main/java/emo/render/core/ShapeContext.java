package emo.render.core;

/** Document engine stand-in: only the members the app calls; see README. The shape a renderer draws. */
public class ShapeContext {
    public ShapeContext() {
    }
    public emo.draw.core.DrawObject getShape() {
        return null;
    }
}
