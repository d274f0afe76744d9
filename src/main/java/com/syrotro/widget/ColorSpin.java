/*
 * Draws a clickable colour swatch with a grey border and a down-pointing triangle at its right
 * end. A tap only calls the listener's onPullDown, and does nothing while no listener is set. Both
 * setColor overloads end in the int one, which makes the colour opaque and redraws.
 */
package com.syrotro.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** The colour a pop-up draws with, as a swatch with a drop-down mark; a tap asks the listener to pull down a colour list. */
public class ColorSpin extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color = 0xFF000000;
    private ColorSpinListener listener;

    public ColorSpin(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onPullDown();
            }
        });
    }
    public interface ColorSpinListener {
        void onPullDown();
    }
    /** The colour shown; null shows black. */
    public void setColor(Integer color) {
        setColor(color == null ? 0xFF000000 : color.intValue());
    }
    public void setListener(ColorSpinListener spinListener) {
        listener = spinListener;
    }
    public void setColor(int rgb) {
        // OR-ing in 0xFF000000 forces full alpha, so 0x80FF0000 and 0x00FF0000 both draw as opaque
        // red 0xFFFF0000.
        color = 0xFF000000 | rgb;
        invalidate();
    }
    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight(), w = getWidth(), mark = h / 3;
        paint.setColor(0xFFBDBDBD);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(0.5f, 0.5f, w - 0.5f, h - 0.5f, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        // The swatch stops h pixels before the right edge, leaving a square for the mark; in a
        // 120×30 view it fills x from 4 to 90.
        canvas.drawRect(4, 4, w - h, h - 4, paint);
        paint.setColor(0xFF616161);
        android.graphics.Path down = new android.graphics.Path();
        // The triangle is centred in that square and is a third of the height wide.
        down.moveTo(w - h / 2 - mark / 2, h / 2 - mark / 4);
        down.lineTo(w - h / 2 + mark / 2, h / 2 - mark / 4);
        down.lineTo(w - h / 2, h / 2 + mark / 4);
        down.close();
        canvas.drawPath(down, paint);
    }
}
