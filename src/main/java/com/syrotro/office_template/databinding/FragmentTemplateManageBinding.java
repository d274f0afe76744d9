/*
 * Exposes the binding for the fragment_template_manage layout: four view references fixed at
 * construction, two bindable variables (a TpManageAcVM and a TemplateManageFragment.Proxy), and
 * static factories. Each inflate and bind overload ends in DataBindingUtil with
 * R.layout.fragment_template_manage, and the shorter overloads fill in the default
 * DataBindingComponent. The object returned is a concrete subclass, which implements the setters
 * that store each variable and schedule a rebind.
 */
package com.syrotro.office_template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.office_template.R;
import com.syrotro.office_template.view.TemplateManageFragment;
import com.syrotro.office_template.viewmodel.TpManageAcVM;

public abstract class FragmentTemplateManageBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout btn;

    @NonNull
    public final TextView btnTv;

    @NonNull
    public final TextView emptyView;

    @NonNull
    public final RecyclerView rv;

    /**
     * Returned by getVm. The subclass's setVm writes it and also marks every expression that reads
     * the view model as dirty.
     */
    @Bindable
    protected TpManageAcVM mVm;

    /**
     * Holds the handler object for clicks in the layout. getProxy and the subclass read this one
     * shared reference.
     */
    @Bindable
    protected TemplateManageFragment.Proxy mProxy;

    protected FragmentTemplateManageBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount, FrameLayout btn, TextView btnTv, TextView emptyView,
            RecyclerView rv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btn = btn;
        this.btnTv = btnTv;
        this.emptyView = emptyView;
        this.rv = rv;
    }

    /**
     * Abstract because storing the value must also set a dirty bit and request a rebind, which the
     * concrete binding does.
     */
    public abstract void setVm(@Nullable TpManageAcVM vm);

    @Nullable
    public TpManageAcVM getVm() {
        return mVm;
    }

    public abstract void setProxy(@Nullable TemplateManageFragment.Proxy proxy);

    @Nullable
    public TemplateManageFragment.Proxy getProxy() {
        return mProxy;
    }

    @NonNull
    public static FragmentTemplateManageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, so any default set on DataBindingUtil applies to bindings
        // made through this overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTemplateManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTemplateManageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent _bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
        // container itself.
        return (FragmentTemplateManageBinding)DataBindingUtil.<FragmentTemplateManageBinding>inflate(inflater, R.layout.fragment_template_manage, null, false, _bindingComponent);
    }

    @NonNull
    public static FragmentTemplateManageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent _bindingComponent) {
        return (FragmentTemplateManageBinding)DataBindingUtil.<FragmentTemplateManageBinding>inflate(inflater, R.layout.fragment_template_manage, root, attachToRoot, _bindingComponent);
    }

    public static FragmentTemplateManageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTemplateManageBinding bind(@NonNull View view,
            @Nullable DataBindingComponent _bindingComponent) {
        // Wraps an already inflated view. The layout id tells DataBindingUtil which binding class
        // to build for it.
        return (FragmentTemplateManageBinding)bind(_bindingComponent, view, R.layout.fragment_template_manage);
    }
}
