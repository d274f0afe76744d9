package com.syrotro.architecture.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.BindingAdapter;

/**
 * Layout bindings shared by the modules.
 */
public class BindingAdapters {

    /**
     * Sets the view's width and height in pixels; a value of 0 or less leaves that dimension as
     * the layout gives it.
     */
    @BindingAdapter({"layout_width", "layout_height"})
    public static void setSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            return;
        }
        if (width > 0) {
            params.width = width;
        }
        if (height > 0) {
            params.height = height;
        }
        view.setLayoutParams(params);
    }
}
