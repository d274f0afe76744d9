/*
 * Caps a RecyclerView's measured size: each setter stores a pixel limit and requests layout, and
 * onMeasure narrows both parent specs before RecyclerView measures, so content under the cap wraps
 * and larger content scrolls inside it.
 */
package emo.ss.beans.tabbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that grows with its content up to a maximum width and height (in pixels; 0 means
 * no maximum), so that short lists wrap and long ones scroll.
 */
public class MaxRecyclerView extends RecyclerView {

    private int maxWidth;
    private int maxHeight;

    public MaxRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MaxRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setRecyclerViewMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        // Without this the new limit would wait for some other layout pass.
        requestLayout();
    }

    public void setRecyclerViewMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(limit(widthSpec, maxWidth), limit(heightSpec, maxHeight));
    }

    /**
     * With max 300: EXACTLY 500 becomes AT_MOST 300, UNSPECIFIED becomes AT_MOST 300, AT_MOST 200
     * and EXACTLY 200 stay unchanged; a max of 0 or less returns the spec as it came.
     */
    private static int limit(int spec, int max) {
        if (max <= 0) {
            return spec;
        }
        int size = View.MeasureSpec.getSize(spec);
        // An UNSPECIFIED spec carries no usable size, so the cap alone bounds it.
        if (View.MeasureSpec.getMode(spec) == View.MeasureSpec.UNSPECIFIED || size > max) {
            return View.MeasureSpec.makeMeasureSpec(max, View.MeasureSpec.AT_MOST);
        }
        return spec;
    }
}
