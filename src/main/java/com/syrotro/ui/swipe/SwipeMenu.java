package com.syrotro.ui.swipe;

import java.util.ArrayList;
import java.util.List;

/** The items of one of a row's swipe menus, in order. */
public class SwipeMenu {

    final List<SwipeMenuItem> items = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }
}
