package emo.draw.core;

/** Document engine stand-in: only the members the app calls; see README. */
public class DrawObject {
    public DrawObject() {
    }
    public int getObjectId() {
        return 0;
    }
    public java.util.List<emo.draw.core.DrawObject> getContainer() {
        return null;
    }
    public emo.render.model.ShapePoint[] getPoints() {
        return null;
    }
}
