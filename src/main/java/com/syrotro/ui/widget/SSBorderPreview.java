/*
 * Paints a grey-framed white box inset by an eighth of the width. It then strokes each selected
 * edge of the stored BorderAttr in that edge's colour and thickness. setBorderAttr stores the
 * attribute and invalidates, so the next draw uses it.
 */
package com.syrotro.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import emo.sheet.border.BorderAttr;

/** The preview of the borders being edited: a box of two cells by two with the edges drawn in their colours. */
public class SSBorderPreview extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BorderAttr attr;

    public SSBorderPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public void setBorderAttr(BorderAttr borderAttr) {
        attr = borderAttr;
        invalidate();
    }
    @Override
    protected void onDraw(Canvas canvas) {
        // Every side is padded by an eighth of the width, the vertical ones too; a view 160 wide
        // gets a pad of 20.
        float pad = getWidth() / 8f, l = pad, t = pad, r = getWidth() - pad, b = getHeight() - pad;
        float midX = (l + r) / 2, midY = (t + b) / 2;
        paint.setColor(0xFFE0E0E0);
        paint.setStrokeWidth(1);
        canvas.drawRect(l, t, r, b, paint);
        paint.setColor(0xFFFFFFFF);
        // The white fill is inset one pixel, so a one-pixel grey outline stays visible around it.
        canvas.drawRect(l + 1, t + 1, r - 1, b - 1, paint);
        if (attr == null) {
            return;
        }
        // The index is the edge number asked of BorderAttr: 0 top, 1 bottom, 2 left, 3 right, 4
        // inner horizontal, 5 inner vertical, 6 and 7 the two diagonals.
        float[][] lines = {{l, t, r, t}, {l, b, r, b}, {l, t, l, b}, {r, t, r, b}, {l, midY, r, midY}, {midX, t, midX, b}, {l, t, r, b}, {r, t, l, b}};
        for (int edge = 0; edge < lines.length; edge++) {
            if (attr.isSelected(edge)) {
                paint.setColor(attr.getColor(edge) == null ? 0xFF000000 : attr.getColor(edge).d());
                // Thickness is scaled by density and by 4/3, with a floor of one pixel; thickness
                // 1 at density 2 gives about 2.67.
                paint.setStrokeWidth(Math.max(1, attr.getThickness(edge) * getResources().getDisplayMetrics().density * 4 / 3));
                canvas.drawLine(lines[edge][0], lines[edge][1], lines[edge][2], lines[edge][3], paint);
            }
        }
    }
}
