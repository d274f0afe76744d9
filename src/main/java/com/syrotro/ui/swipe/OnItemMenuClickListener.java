package com.syrotro.ui.swipe;

/** Told of a tap on an item of a row's swipe menu. */
public interface OnItemMenuClickListener {
    void onItemClick(SwipeMenuBridge menuBridge, int position);
}
