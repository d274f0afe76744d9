package com.syrotro.ui.swipe;

import android.view.View;

/** Told of a long press on a row of a SwipeRecyclerView. */
public interface OnItemLongClickListener {
    void onItemLongClick(View view, int position);
}
