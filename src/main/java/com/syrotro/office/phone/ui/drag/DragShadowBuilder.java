/*
 * Builds a drag shadow the same size as the dragged view, anchored under the finger at the point
 * passed in when the drag starts rather than at the view's default anchor.
 */
package com.syrotro.office.phone.ui.drag;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

import androidx.annotation.NonNull;

public class DragShadowBuilder extends View.DragShadowBuilder {


    /**
     * Copied field by field in the constructor, so later changes to the caller's Point do not move
     * the anchor.
     */
    private final Point touchPoint = new Point();

    public DragShadowBuilder(View view, Point downPoint) {
        super(view);
        touchPoint.set(downPoint.x, downPoint.y);
    }


    @Override
    public void onDrawShadow(@NonNull Canvas canvas) {
        super.onDrawShadow(canvas);
    }

    @Override
    public void onProvideShadowMetrics(@NonNull Point shadowSize, @NonNull Point touchPoint) {
        View view = getView();
        // If the view reference is gone, both output points are left untouched.
        if (view != null) {
            shadowSize.set(view.getWidth(), view.getHeight());
            touchPoint.set(this.touchPoint.x, this.touchPoint.y);
        }
    }
}
