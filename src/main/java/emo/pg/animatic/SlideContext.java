package emo.pg.animatic;

/** Document engine stand-in: only the members the app calls; see README. A slide's shapes in the show. */
public class SlideContext {
    public SlideContext() {
    }
    public java.util.Vector<emo.pg.model.shape.ShapeModel> getShapes() {
        return null;
    }
    public void clear() {
    }
}
