package emo.render.model;

/** Document engine stand-in: only the members the app calls; see README. A node point of a shape. */
public class ShapePoint {
    public ShapePoint() {
    }
    public float getX() {
        return 0f;
    }
    public float getY() {
        return 0f;
    }
    public void draw(emo.commonkit.font.FontCanvas canvas, float a1, boolean a2) {
    }
}
