package emo.commonkit;

/** Document engine stand-in: only the members the app calls; see README. An object's place in its view's pixels (ShapeUtil.toViewShape). */
public class ToViewShape {
    private final com.android.b.a.d.p bounds;

    public ToViewShape(com.android.b.a.d.p bounds) {
        this.bounds = bounds;
    }
    public com.android.b.a.d.p getBounds2D() {
        return bounds;
    }
}
