package com.syrotro.ui.swipe;

/** Document engine stand-in: only the members the app calls; see README. */
public class SwipeRecyclerView extends android.view.View {
    public SwipeRecyclerView(android.content.Context a0) {
        super(a0);
    }
    public void addItemDecoration(androidx.recyclerview.widget.RecyclerView.ItemDecoration a0) {
    }
    public void setAdapter(com.syrotro.ui.swipe.adapter.MainAdapter a0) {
    }
    public void setLayoutManager(androidx.recyclerview.widget.RecyclerView.LayoutManager a0) {
    }
    public void setOnItemClickListener(com.syrotro.ui.swipe.OnItemClickListener a0) {
    }
    public void setOnItemLongClickListener(com.syrotro.ui.swipe.OnItemClickListener a0) {
    }
    public void setOnItemMenuClickListener(com.syrotro.ui.swipe.OnItemMenuClickListener a0) {
    }
    public void setSwipeMenuCreator(com.syrotro.ui.swipe.SwipeMenuCreator a0) {
    }
}
