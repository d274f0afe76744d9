package com.syrotro.ui.swipe;

/** Fills the menus a row shows when swiped: the left one (swiped right) and the right one (swiped left). */
public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position);
}
