/*
 * Gives typed access to the single WebView of the activity_tp_web layout, with factories that
 * either inflate the layout or bind an already inflated tree through DataBindingUtil. No layout
 * variables are declared, so callers only work with webView and the root view.
 */
package com.syrotro.office_template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrotro.office_template.R;

public abstract class ActivityTpWebBinding extends ViewDataBinding {

    /**
     * The layout's WebView. The binding only holds it; content and settings are left to the
     * caller.
     */
    @NonNull
    public final WebView webView;
    protected ActivityTpWebBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }
    @NonNull
    public static ActivityTpWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTpWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The explicit type argument lets DataBindingUtil return this type directly.
        return DataBindingUtil.<ActivityTpWebBinding>inflate(inflater, R.layout.activity_tp_web, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityTpWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTpWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflated without a parent and not attached, so the caller must add getRoot() to a view
        // tree.
        return DataBindingUtil.<ActivityTpWebBinding>inflate(inflater, R.layout.activity_tp_web, null, false, component);
    }
    public static ActivityTpWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityTpWebBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // view must be the root of an inflated activity_tp_web tree for the cast to hold.
        return (ActivityTpWebBinding)bind(component, view, R.layout.activity_tp_web);
    }
}
