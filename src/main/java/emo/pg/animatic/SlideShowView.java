package emo.pg.animatic;

/**
 * Document engine stand-in: only the members the app calls; see README. Shows one slide over the
 * whole view on black, as large as it fits, and hands touches to the show's gesture handler; the
 * slide's movies are laid out in it at their places.
 */
@SuppressWarnings("deprecation")
public class SlideShowView extends android.widget.AbsoluteLayout {
    private android.view.GestureDetector gestures;
    private emo.pg.model.PresentationModel presentation;
    private int slide;

    public SlideShowView(android.content.Context context) {
        super(context);
        setWillNotDraw(false);
    }
    public void setSlideShowFileName(java.lang.String fileName) {
    }
    public void setGestureHandler(PlayGestureHandler handler) {
        gestures = new android.view.GestureDetector(getContext(), handler);
    }
    public void showSlide(emo.pg.model.PresentationModel model, int slideIndex) {
        presentation = model;
        slide = slideIndex;
        invalidate();
    }
    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        return gestures != null && gestures.onTouchEvent(event);
    }
    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        canvas.drawColor(android.graphics.Color.BLACK);
        if (presentation == null) {
            return;
        }
        java.awt.Dimension size = presentation.getPoiSlideShow().getPageSize();
        float scale = Math.min(getWidth() / (float) size.width, getHeight() / (float) size.height);
        canvas.save();
        canvas.translate((getWidth() - size.width * scale) / 2, (getHeight() - size.height * scale) / 2);
        canvas.scale(scale, scale);
        emo.pg.model.SlideRenderer.draw(canvas, presentation, slide);
        canvas.restore();
    }
}
