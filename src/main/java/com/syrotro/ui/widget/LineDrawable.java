/*
 * Draws a horizontal line sample centred in its bounds. The constructor sets the colour, stroke
 * width and any dash pattern once on the paint. draw then strokes one line, or two for the double
 * style, at the vertical centre.
 */
package com.syrotro.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

/**
 * A border line as the border style list shows it: across the middle, in the colour, of the
 * style (0 solid, 1 dotted, 2 dashed, 4 dash-dot, 5 dash-dot-dot, 6 double) and width in points.
 */
public class LineDrawable extends android.graphics.drawable.ColorDrawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int style;

    public LineDrawable(Context context, int color, int style, float width) {
        super(0);
        this.style = style;
        float density = context.getResources().getDisplayMetrics().density;
        paint.setColor(0xFF000000 | color);
        // Converts points to pixels as width × density × 4/3, with a minimum of 1; a 1.5 pt line
        // at density 2 is 4 px.
        paint.setStrokeWidth(Math.max(1, width * density * 4 / 3));
        float dot = paint.getStrokeWidth(), dash = 4 * dot;
        // Indexed by style. Styles 0 and 3 and any index outside the table draw solid, including
        // style 6, which draw doubles instead.
        float[][] patterns = {null, {dot, dot}, {dash, dot * 2}, null, {dash, dot * 2, dot, dot * 2}, {dash, dot * 2, dot, dot * 2, dot, dot * 2}};
        if (style > 0 && style < patterns.length && patterns[style] != null) {
            paint.setPathEffect(new DashPathEffect(patterns[style], 0));
        }
    }
    @Override
    public void draw(Canvas canvas) {
        android.graphics.Rect bounds = getBounds();
        // The two lines of the double style sit 1.5 stroke widths above and below the centre.
        float y = bounds.exactCenterY(), gap = paint.getStrokeWidth() * 1.5f;
        if (style == 6) {
            canvas.drawLine(bounds.left, y - gap, bounds.right, y - gap, paint);
            canvas.drawLine(bounds.left, y + gap, bounds.right, y + gap, paint);
        } else {
            canvas.drawLine(bounds.left, y, bounds.right, y, paint);
        }
    }
}
