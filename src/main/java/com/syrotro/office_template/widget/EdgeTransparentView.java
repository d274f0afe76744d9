/*
 * Draws the children into an offscreen layer, then erases a strip at each side with a gradient
 * whose alpha is full at the border and none edgeWidth inward, so the children fade out toward
 * both edges while the layer keeps the erasing off anything behind.
 */
package com.syrotro.office_template.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

/**
 * Container whose left and right edges fade out, so a scrolled tab row or pager seems to run on
 * past the border.
 */
public class EdgeTransparentView extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float edgeWidth;

    public EdgeTransparentView(Context context) {
        this(context, null);
    }

    public EdgeTransparentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EdgeTransparentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        edgeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
        // DST_OUT scales the pixels already drawn by one minus the paint's alpha: black erases
        // them fully, transparent leaves them as they are.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // No fade when the two strips would meet: with 20dp at density 2 (40px), any width of 80px
        // or less draws plainly.
        if (width <= 2 * edgeWidth || height == 0) {
            super.dispatchDraw(canvas);
            return;
        }
        // The layer limits the erasing to the children's pixels; drawn straight on the canvas,
        // DST_OUT would also cut into what lies beneath this view.
        int layer = canvas.saveLayer(0, 0, width, height, null);
        super.dispatchDraw(canvas);
        paint.setShader(new LinearGradient(0, 0, edgeWidth, 0, Color.BLACK, Color.TRANSPARENT, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, edgeWidth, height, paint);
        paint.setShader(new LinearGradient(width - edgeWidth, 0, width, 0, Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP));
        canvas.drawRect(width - edgeWidth, 0, width, height, paint);
        canvas.restoreToCount(layer);
    }
}
