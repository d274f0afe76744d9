package com.syrotro.ui.swipe;

import android.view.View;

/** Told of a tap on a row of a SwipeRecyclerView. */
public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
