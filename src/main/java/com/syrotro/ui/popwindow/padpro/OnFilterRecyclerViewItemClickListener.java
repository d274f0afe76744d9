package com.syrotro.ui.popwindow.padpro;

/** Told which row of a filter pop-up's list was tapped, and in which list (the colour pop-up: 0 fills, 1 font colours). */
public interface OnFilterRecyclerViewItemClickListener {
    void OnViewItemClick(int position, int viewType);
}
