package emo.pg.view;

/**
 * Document engine stand-in: only the members the app calls; see README. Draws the presentation's
 * current slide at the view scale.
 */
public class SlideView extends android.view.View implements emo.api.shape.ShapeView {
    private emo.pg.model.PresentationModel presentation;
    private float viewScale;

    public SlideView(android.content.Context a0) {
        super(a0);
    }
    public SlideView(android.content.Context a0, emo.pg.model.PresentationModel presentation) {
        super(a0);
        this.presentation = presentation;
    }
    public android.view.View getEditor() {
        return null;
    }
    public static emo.shape.ShapeMouseEvent getMouseEvent() {
        return null;
    }
    public double getViewScale() {
        return viewScale;
    }
    public boolean isEditing() {
        return false;
    }
    public static void setAutoFitScale(boolean a0) {
    }
    public void setViewScale(float a0) {
        viewScale = a0;
        invalidate();
    }
    @Override
    public void onDraw(android.graphics.Canvas a0) {
        super.onDraw(a0);
        a0.save();
        a0.scale(viewScale, viewScale);
        // with its last slide deleted the presentation has none to draw
        if (presentation.getSlideCount() > 0) {
            emo.pg.model.SlideRenderer.draw(a0, presentation, presentation.getCurrentSlideIndex());
        }
        a0.restore();
    }
}
