/*
 * Draws a divider below each row. getItemOffsets reserves height pixels under every item, and
 * onDraw paints a grey rectangle into that gap for each attached child.
 */
package com.syrotro.ui.swipe.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** A thin grey line under each row of a list. */
public class YozoListItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int height;

    public YozoListItemDecoration(Context context) {
        paint.setColor(0xFFE0E0E0);
        // One dp in pixels, never below 1: a density of 0.75 rounds to 1, and 2.625 rounds to 3.
        height = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only children currently attached are visited, so rows scrolled off screen get no line
        // until they are laid out again.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View row = parent.getChildAt(i);
            c.drawRect(row.getLeft(), row.getBottom(), row.getRight(), row.getBottom() + height, paint);
        }
    }
}
