package emo.pg.view;

/** Document engine stand-in: only the members the app calls; see README. */
public class SlideView extends android.view.View {
    public SlideView(android.content.Context a0) {
        super(a0);
    }
    public android.view.View getEditor() {
        return null;
    }
    public static emo.shape.ShapeMouseEvent getMouseEvent() {
        return null;
    }
    public double getViewScale() {
        return 0d;
    }
    public boolean isEditing() {
        return false;
    }
    public static void setAutoFitScale(boolean a0) {
    }
    public void setViewScale(float a0) {
    }
    @Override
    public void onDraw(android.graphics.Canvas a0) {
        super.onDraw(a0);
    }
}
