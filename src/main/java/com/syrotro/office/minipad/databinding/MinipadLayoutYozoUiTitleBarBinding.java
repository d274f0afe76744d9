/*
 * Holds the views of a small title-bar layout: a back icon, a title container and a submit text.
 * The static inflate and bind overloads all resolve to DataBindingUtil with the one layout
 * resource and return the concrete binding for it. A single bindable TitleBar listener is kept in
 * a protected field. The getter reads it, and the subclass implements the abstract setter.
 */
package com.syrotro.office.minipad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrotro.office.home.vm.TitleBar;
import com.syrotro.office.minipad.R;

public abstract class MinipadLayoutYozoUiTitleBarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout llTitleContainer;
    @NonNull
    public final TextView submitTv;
    /**
     * Holds the listener last passed to setTitleBarListener. It stays null until then.
     */
    @Bindable
    protected TitleBar mTitleBarListener;

    protected MinipadLayoutYozoUiTitleBarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , ImageView ivBack, LinearLayout llTitleContainer, TextView submitTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.llTitleContainer = llTitleContainer;
        this.submitTv = submitTv;
    }

    @NonNull
    public static MinipadLayoutYozoUiTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MinipadLayoutYozoUiTitleBarBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable DataBindingComponent component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a container itself.
        return (MinipadLayoutYozoUiTitleBarBinding) DataBindingUtil.<MinipadLayoutYozoUiTitleBarBinding>inflate(inflater, R.layout.minipad_layout_yozo_ui_title_bar, null, false, component);
    }

    /**
     * Binds an existing view instead of inflating. The cast holds only when the view was inflated
     * from this same title-bar layout.
     */
    public static MinipadLayoutYozoUiTitleBarBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (MinipadLayoutYozoUiTitleBarBinding) bind(component, view, R.layout.minipad_layout_yozo_ui_title_bar);
    }

    public static MinipadLayoutYozoUiTitleBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MinipadLayoutYozoUiTitleBarBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default DataBindingComponent and otherwise behaves like the overload that
        // takes one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MinipadLayoutYozoUiTitleBarBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (MinipadLayoutYozoUiTitleBarBinding) DataBindingUtil.<MinipadLayoutYozoUiTitleBarBinding>inflate(inflater, R.layout.minipad_layout_yozo_ui_title_bar, root, attachToRoot, component);
    }

    @Nullable
    public TitleBar getTitleBarListener() {
        return mTitleBarListener;
    }

    /**
     * Implementations decide how storing a new listener, or null, reaches the title-bar views.
     */
    public abstract void setTitleBarListener(@Nullable TitleBar titleBarListener);
}
