package emo.pg.model.shape;

/** Document engine stand-in: only the members the app calls; see README. A shape of a slide. */
public class ShapeModel {
    public ShapeModel() {
    }
    public void dispose() {
    }
}
