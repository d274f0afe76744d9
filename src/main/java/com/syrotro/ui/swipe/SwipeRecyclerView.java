package com.syrotro.ui.swipe;

/** Document engine stand-in: only the members the app calls; see README. */
public class SwipeRecyclerView extends androidx.recyclerview.widget.RecyclerView {
    private com.syrotro.ui.swipe.OnItemClickListener itemClickListener;

    public SwipeRecyclerView(android.content.Context a0) {
        super(a0);
    }
    public SwipeRecyclerView(android.content.Context a0, android.util.AttributeSet a1) {
        super(a0, a1);
    }
    /** Tells the listener of a tap on the item's view at the position. */
    public void onItemClicked(android.view.View view, int position) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, position);
        }
    }
    public void setOnItemClickListener(com.syrotro.ui.swipe.OnItemClickListener a0) {
        itemClickListener = a0;
    }
    public void setOnItemLongClickListener(com.syrotro.ui.swipe.OnItemClickListener a0) {
    }
    public void setOnItemMenuClickListener(com.syrotro.ui.swipe.OnItemMenuClickListener a0) {
    }
    public void setSwipeMenuCreator(com.syrotro.ui.swipe.SwipeMenuCreator a0) {
    }
}
