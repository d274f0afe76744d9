/*
 * Gives typed access to the header and paging views of the fragment_template_all layout and
 * declares one layout variable, a TemplateAllFragment.Proxy. Instances come from the inflate or
 * bind factories, which pass this layout id to DataBindingUtil. The concrete subclass reacts when
 * setProxy is called, and routes clicks on back to the proxy.
 */
package com.syrotro.office_template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syrotro.office_template.R;
import com.syrotro.office_template.view.TemplateAllFragment;

public abstract class FragmentTemplateAllBinding extends ViewDataBinding {

    /**
     * The back image. The subclass sends clicks on it to the proxy's onBackClick.
     */
    @NonNull
    public final ImageView back;
    @NonNull
    public final ConstraintLayout clTopContainer;
    @NonNull
    public final View paddingV;
    @NonNull
    public final TabLayout tab;
    @NonNull
    public final TextView title;
    @NonNull
    public final ViewPager vp;
    /**
     * The subclass reads this when a click happens, so it may be set after the views are bound.
     */
    @Bindable
    protected TemplateAllFragment.Proxy mProxy;

    protected FragmentTemplateAllBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                         ImageView back, ConstraintLayout clTopContainer, View paddingV,
                                         TabLayout tab, TextView title, ViewPager vp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.clTopContainer = clTopContainer;
        this.paddingV = paddingV;
        this.tab = tab;
        this.title = title;
        this.vp = vp;
    }

    @NonNull
    public static FragmentTemplateAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is null unless one has been set, which the four-argument overload
        // accepts.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTemplateAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (FragmentTemplateAllBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_template_all, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentTemplateAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTemplateAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflated with no parent and not attached, so the caller adds getRoot() to a view tree.
        return (FragmentTemplateAllBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_template_all, null, false, component);
    }

    public static FragmentTemplateAllBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTemplateAllBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // view must be the root of an inflated fragment_template_all tree for the cast to hold.
        return (FragmentTemplateAllBinding) bind(component, view, R.layout.fragment_template_all);
    }

    @Nullable
    public TemplateAllFragment.Proxy getProxy() {
        return mProxy;
    }

    /**
     * Abstract so the subclass can set its dirty bit and request a rebind.
     */
    public abstract void setProxy(@Nullable TemplateAllFragment.Proxy mProxy);
}
