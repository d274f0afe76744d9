/*
 * Routes touches on the reader in page mode. Single-finger events go on to the TxtScrollView. A
 * pinch is drawn on a TxtScaleOperateView overlay holding a snapshot of the reader, and is applied
 * to the reader's zoom only when it ends. The zoom stays between 0.5 and 3. The listener hears
 * each intermediate zoom, then the final zoom with the pinch focus.
 */
package com.syrotro.txtreader;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Lies over the reader in page mode: one finger goes on to the reader; two fingers zoom the pages.
 * While pinching it shows a TxtScaleOperateView with the reader's picture at the pinch's scale;
 * when the fingers lift the reader is laid out at the new zoom (50 % to 300 %).
 */
public class TxtScaleMotionHelper implements View.OnTouchListener {
    private static final float MIN_ZOOM = 0.5f;
    private static final float MAX_ZOOM = 3f;

    private final FrameLayout layout;
    private final TxtScrollView content;
    private final TxtScaleOperateView.OnZoomChangedListener listener;
    private final ScaleGestureDetector detector;
    private TxtScaleOperateView operateView;
    private float startZoom;
    /**
     * Ratio of the pinch's current zoom to startZoom; it is 1 at the start of each pinch.
     */
    private float scale = 1f;
    private final PointF focus = new PointF();

    public TxtScaleMotionHelper(FrameLayout layout, TxtScrollView content,
                                TxtScaleOperateView.OnZoomChangedListener listener) {
        this.layout = layout;
        this.content = content;
        this.listener = listener;
        detector = new ScaleGestureDetector(layout.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector d) {
                begin(d.getFocusX(), d.getFocusY());
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector d) {
                scale *= d.getScaleFactor();
                float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, startZoom * scale));
                // Storing the clamped ratio back stops pinching past a limit from building up. For
                // example, startZoom 2 and a factor of 2 give 4, which is clamped to 3, so scale
                // becomes 1.5 and pinching in reduces from there at once.
                scale = zoom / startZoom;
                operateView.setScale(scale, focus.x, focus.y);
                TxtScaleMotionHelper.this.listener.onChanged(zoom);
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector d) {
                end();
            }
        });
    }

    private void begin(float x, float y) {
        startZoom = content.getModelZoom();
        scale = 1f;
        focus.set(x, y);
        // Each side is at least 1 because a bitmap cannot have a zero side. Translating by the
        // scroll puts the part in view at the snapshot's origin.
        Bitmap snapshot = Bitmap.createBitmap(Math.max(1, content.getWidth()), Math.max(1, content.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(snapshot);
        canvas.translate(-content.getScrollX(), -content.getScrollY());
        content.draw(canvas);
        operateView = new TxtScaleOperateView(layout.getContext(), snapshot);
        layout.addView(operateView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void end() {
        float zoom = startZoom * scale;
        if (operateView != null) {
            layout.removeView(operateView);
            operateView.dispose();
            operateView = null;
        }
        content.setZoom(zoom);
        // A copy of focus is passed, so the next pinch's begin does not change what the listener
        // received.
        listener.onConfirm(zoom, new PointF(focus.x, focus.y));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        detector.onTouchEvent(event);
        // Events reach the reader only while no pinch overlay is up. Returning true keeps every
        // event here.
        if (operateView == null && !detector.isInProgress()) {
            content.dispatchTouchEvent(event);
        }
        return true;
    }
}
