package com.syrotro.txtreader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.View;

/**
 * Shown while the user pinches the pages: a picture of the reader as it was, drawn at the pinch's
 * scale around its focus, until the fingers lift and the pages are laid out at the new zoom.
 */
public class TxtScaleOperateView extends View {

    /** Told of the scale while pinching and once when the pinch ends. */
    public interface OnZoomChangedListener {
        void onChanged(float verticalScale);

        void onConfirm(float verticalScale, PointF scaleFocusPoint);
    }

    private final Bitmap snapshot;
    private float scale = 1f;
    private final PointF focus = new PointF();

    public TxtScaleOperateView(Context context, Bitmap snapshot) {
        super(context);
        this.snapshot = snapshot;
    }

    public void setScale(float scale, float focusX, float focusY) {
        this.scale = scale;
        focus.set(focusX, focusY);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.LTGRAY);
        canvas.save();
        canvas.scale(scale, scale, focus.x, focus.y);
        canvas.drawBitmap(snapshot, 0, 0, null);
        canvas.restore();
    }

    public void dispose() {
        snapshot.recycle();
    }
}
