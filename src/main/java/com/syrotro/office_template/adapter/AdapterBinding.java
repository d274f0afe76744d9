/*
 * Data-binding adapters that let layouts set a RecyclerView's adapter and layout manager, load an
 * image URL with Glide, and attach a focus listener.
 */
package com.syrotro.office_template.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

public class AdapterBinding {
    /**
     * Either attribute may be absent: a missing layout manager falls back to a vertical
     * LinearLayoutManager, and a missing adapter sets null.
     */
    @BindingAdapter(value = {"adapter", "layoutManager"}, requireAll = false)
    public static void config(RecyclerView rv, RecyclerView.Adapter adapter,
                              RecyclerView.LayoutManager lm) {
        rv.setAdapter(adapter);
        rv.setLayoutManager(lm != null ? lm : new LinearLayoutManager(rv.getContext()));
    }

    @BindingAdapter(value = {"imageUrl", "placeHolder"}, requireAll = false)
    public static void loadUrl(ImageView iv, String url, Drawable placeHolder) {
        Glide.with(iv.getContext()).load(url).placeholder(placeHolder).into(iv);
    }

    @BindingAdapter("focus_change")
    public static void onFocusChange(View v, View.OnFocusChangeListener focusChangeListener) {
        v.setOnFocusChangeListener(focusChangeListener);
    }
}
