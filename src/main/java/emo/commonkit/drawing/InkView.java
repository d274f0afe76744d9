package emo.commonkit.drawing;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/**
 * Takes the touches of sign mode for the drawer. The strokes are drawn by the document view
 * (InkConfig.draw), which this view asks to redraw.
 */
public class InkView extends View {
    boolean needsRedraw;
    private final InkDrawer drawer;

    public InkView(Context context, InkDrawer drawer) {
        super(context);
        this.drawer = drawer;
    }

    private View target() {
        emo.main.MainApp app = emo.main.MainApp.getInstance();
        return app == null || app.getApplicationPane() == null ? null : app.getApplicationPane().getView();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        // the document view's scroll turns touches on the view into page positions
        View target = target();
        if (target != null) {
            drawer.setTouchOffset(-target.getScrollX(), -target.getScrollY());
        }
        drawer.onTouchEvent(event);
        refresh();
        return true;
    }

    public void refresh() {
        View target = target();
        if (target != null) {
            target.postInvalidate();
        }
    }

    public void refreshBounds() {
        refresh();
    }

    @Override
    public void postInvalidate() {
        super.postInvalidate();
        refresh();
    }
}
