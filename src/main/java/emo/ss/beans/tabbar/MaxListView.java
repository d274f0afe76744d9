package emo.ss.beans.tabbar;

/**
 * A ListView that grows with its rows up to a maximum height (in pixels; 0 means no maximum), so
 * that short lists wrap and long ones scroll, as MaxRecyclerView does for recycler views.
 */
public class MaxListView extends android.widget.ListView {
    private int maxHeight;

    public MaxListView(android.content.Context context) {
        super(context);
    }
    public MaxListView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
    public void setListViewHeight(int height) {
        maxHeight = height;
        requestLayout();
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(heightMeasureSpec);
        boolean bounded = MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int max = maxHeight > 0 ? (bounded ? Math.min(size, maxHeight) : maxHeight) : bounded ? size : Integer.MAX_VALUE >> 2;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST));
    }
}
