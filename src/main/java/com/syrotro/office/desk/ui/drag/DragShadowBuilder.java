/*
 * A drag shadow the size of the dragged view, anchored under the finger at a caller-given point
 * inside the view, so the shadow keeps the offset where the view was grabbed.
 */
package com.syrotro.office.desk.ui.drag;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

import androidx.annotation.NonNull;

public class DragShadowBuilder extends View.DragShadowBuilder {

    /**
     * The coordinates are copied here, so later changes to the caller's Point do not move the
     * anchor.
     */
    private final Point mTouchPoint = new Point();

    public DragShadowBuilder(View view, Point point) {
        super(view);
        mTouchPoint.set(point.x, point.y);
    }

    @Override
    public void onDrawShadow(@NonNull Canvas canvas) {
        super.onDrawShadow(canvas);
    }

    @Override
    public void onProvideShadowMetrics(@NonNull Point shadowSize, @NonNull Point touchOffset) {
        View view = getView();
        // When no view is held, both output points are left unset.
        if (view != null) {
            shadowSize.set(view.getWidth(), view.getHeight());
            touchOffset.set(mTouchPoint.x, mTouchPoint.y);
        }
    }
}
