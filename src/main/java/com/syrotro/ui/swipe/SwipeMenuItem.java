package com.syrotro.ui.swipe;

import android.content.Context;
import android.view.ViewGroup;

/** An item of a swipe menu: its icon and its size in pixels (or a layout size such as MATCH_PARENT). */
public class SwipeMenuItem {

    final Context context;
    int image;
    int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    int height = ViewGroup.LayoutParams.MATCH_PARENT;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public SwipeMenuItem setImage(int image) {
        this.image = image;
        return this;
    }

    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }
}
