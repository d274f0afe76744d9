/*
 * Gives typed access to the views of the activity_tp_desk_manage layout and declares the three
 * values the layout reads: a TpManageAcVM, a TpDeskManageActivity.Proxy and a TitleBar callback. A
 * caller gets an instance from one of the inflate or bind factories, which all pass this layout id
 * to DataBindingUtil. The caller then supplies the three values through the abstract setters, and
 * the concrete subclass turns them into view updates. The included title bar has its own
 * TitleBarBinding, exposed as titleBar.
 */
package com.syrotro.office_template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.syrotro.office_template.R;
import com.syrotro.office_template.view_desk.TpDeskManageActivity;
import com.syrotro.office_template.viewmodel.TpManageAcVM;
import com.syrotro.office_template.widget.TitleBar;

/**
 * 模板管理
 */
public abstract class ActivityTpDeskManageBinding extends ViewDataBinding {
    @NonNull
    public final Button btnTv;
    @NonNull
    public final View emptyView;
    @NonNull
    public final View lineRule;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final TabLayout tab;
    @NonNull
    public final TabLayout tabTop;
    /**
     * Binding of the included title bar layout. During binding, the subclass passes
     * mTitleBarCallback to it as its listener.
     */
    @NonNull
    public final TitleBarBinding titleBar;
    /**
     * In the shown code this is written only by setVm in the subclass, which also marks the value
     * dirty and asks for a rebind.
     */
    @Bindable
    protected TpManageAcVM mVm;
    @Bindable
    protected TpDeskManageActivity.Proxy mProxy;
    @Bindable
    protected TitleBar mTitleBarCallback;

    protected ActivityTpDeskManageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                          Button btnTv, View emptyView, View lineRule, RecyclerView rv, TabLayout tab, TabLayout tabTop, TitleBarBinding titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnTv = btnTv;
        this.emptyView = emptyView;
        this.lineRule = lineRule;
        this.rv = rv;
        this.tab = tab;
        this.tabTop = tabTop;
        this.titleBar = titleBar;
        // Registers the included title bar as a binding contained in this one, so it is handled as
        // part of the same view tree.
        setContainedBinding(this.titleBar);
    }

    @NonNull
    public static ActivityTpDeskManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, which is null unless one has been set; the
        // four-argument overload accepts null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTpDeskManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast holds because this layout id is mapped to a subclass of this type.
        return (ActivityTpDeskManageBinding) DataBindingUtil.inflate(inflater, R.layout.activity_tp_desk_manage, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityTpDeskManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTpDeskManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with a null parent and attachToRoot false, so the caller must add getRoot() to
        // a view tree itself.
        return (ActivityTpDeskManageBinding) DataBindingUtil.inflate(inflater, R.layout.activity_tp_desk_manage, null, false, component);
    }

    public static ActivityTpDeskManageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTpDeskManageBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Binds a tree that is already inflated; view must be the root of an
        // activity_tp_desk_manage layout.
        return (ActivityTpDeskManageBinding) bind(component, view, R.layout.activity_tp_desk_manage);
    }

    @Nullable
    public TpManageAcVM getVm() {
        return mVm;
    }

    /**
     * Abstract so the subclass can set its dirty bit and request a rebind whenever the vm is
     * replaced.
     */
    public abstract void setVm(@Nullable TpManageAcVM vm);

    @Nullable
    public TpDeskManageActivity.Proxy getProxy() {
        return mProxy;
    }

    public abstract void setProxy(@Nullable TpDeskManageActivity.Proxy mProxy);

    @Nullable
    public TitleBar getTitleBarCallback() {
        return mTitleBarCallback;
    }

    public abstract void setTitleBarCallback(@Nullable TitleBar mTitleBarCallback);
}
