/*
 * Declares the typed binding for the minipad_home_list_file_fragment layout. Public final fields
 * hand out the layout's views and four nested bindings for included layouts, while six @Bindable
 * protected fields hold the adapter and view models the layout is bound to. Every static bind and
 * inflate overload funnels into the data binding library with that one layout id and casts the
 * result to this type. The getters read the protected fields directly, so each returns whatever
 * the concrete setter last stored, or null before any setter has run.
 */
package com.syrotro.office.minipad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrotro.office.desk.adapter.FileListAdapter;
import com.syrotro.office.desk.databinding.DeskMainActionBinding;
import com.syrotro.office.home.vm.FileListFilterViewModel;
import com.syrotro.office.home.vm.FileListSortViewModel;
import com.syrotro.office.home.vm.FileRecentViewModel;
import com.syrotro.office.home.vm.MainPadActionBarViewModel;
import com.syrotro.office.home.vm.MultipleFilesSelectViewModel;
import com.syrotro.office.minipad.R;

/**
 * Abstract because the setters, and the work of turning a stored value into view updates, come
 * from the concrete binding; callers get instances through the static factories rather than by
 * construction.
 */
public abstract class MinipadHomeListFileFragmentBinding extends ViewDataBinding {
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final TextView emptySearchView;
    @NonNull
    public final FrameLayout emptyView;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final LinearLayout llNoNet;
    /**
     * The four fields typed as bindings (mainAction, multiAction, multiActionHead,
     * subActionLayout) belong to included layouts and are registered as children in the
     * constructor; the other fields are plain views.
     */
    @NonNull
    public final DeskMainActionBinding mainAction;
    @NonNull
    public final MinipadMultiActionBinding multiAction;
    @NonNull
    public final MinipadMultiActionHeadBinding multiActionHead;
    @NonNull
    public final TextView needPermissionsView;
    @NonNull
    public final TextView progressView;
    @NonNull
    public final SmartRefreshLayout srl;
    @NonNull
    public final AppBarLayout subAction;
    @NonNull
    public final MinipadSubActionBinding subActionLayout;
    /**
     * Written by the concrete setters and read back by the getters below; the base class never
     * assigns them, so they start as null.
     */
    @Bindable
    protected FileListAdapter mAdapter;
    @Bindable
    protected FileListFilterViewModel mFileFilterViewModel;
    @Bindable
    protected MainPadActionBarViewModel mMainPadActionBarViewModel;
    @Bindable
    protected MultipleFilesSelectViewModel mMultiFileSelectViewModel;
    @Bindable
    protected FileListSortViewModel mSortTypeViewModel;
    @Bindable
    protected FileRecentViewModel mViewModel;

    /**
     * _localFieldCount is forwarded to ViewDataBinding as the number of observed fields the
     * subclass tracks; the view arguments arrive already resolved from the inflated tree.
     */
    protected MinipadHomeListFileFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                                 CoordinatorLayout coordinatorLayout, TextView emptySearchView,
                                                 FrameLayout emptyView, RecyclerView listView,
                                                 LinearLayout llNoNet, DeskMainActionBinding mainAction,
                                                 MinipadMultiActionBinding multiAction,
                                                 MinipadMultiActionHeadBinding multiActionHead,
                                                 TextView needPermissionsView, TextView progressView,
                                                 SmartRefreshLayout srl, AppBarLayout subAction,
                                                 MinipadSubActionBinding subActionLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.emptySearchView = emptySearchView;
        this.emptyView = emptyView;
        this.listView = listView;
        this.llNoNet = llNoNet;
        this.mainAction = mainAction;
        // setContainedBinding makes this binding the parent of the included binding, so a rebind
        // requested by the child is routed through this binding; only the four binding fields are
        // registered, since plain views have no pending work of their own.
        setContainedBinding(this.mainAction);
        this.multiAction = multiAction;
        setContainedBinding(this.multiAction);
        this.multiActionHead = multiActionHead;
        setContainedBinding(this.multiActionHead);
        this.needPermissionsView = needPermissionsView;
        this.progressView = progressView;
        this.srl = srl;
        this.subAction = subAction;
        this.subActionLayout = subActionLayout;
        setContainedBinding(this.subActionLayout);
    }

    /**
     * Uses the process-wide default DataBindingComponent from DataBindingUtil.
     */
    public static MinipadHomeListFileFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MinipadHomeListFileFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent _bindingComponent) {
        // The view must be the root of an inflated minipad_home_list_file_fragment layout for the
        // cast to this type to hold.
        return (MinipadHomeListFileFragmentBinding) bind(_bindingComponent, view, R.layout.minipad_home_list_file_fragment);
    }

    @NonNull
    public static MinipadHomeListFileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MinipadHomeListFileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same defaulting as the one-argument overloads, while keeping the caller's parent and
        // attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MinipadHomeListFileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent _bindingComponent) {
        // With attachToRoot true and a non-null root the inflated view is added to root; with
        // false, root only supplies layout parameters for the new root view.
        return (MinipadHomeListFileFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.minipad_home_list_file_fragment, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static MinipadHomeListFileFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent _bindingComponent) {
        // Inflates with no parent, so the root view's layout_ attributes have no parent to build
        // layout parameters from, and the result is left detached.
        return (MinipadHomeListFileFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.minipad_home_list_file_fragment, null, false, _bindingComponent);
    }

    @Nullable
    public FileListAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Each abstract setter is implemented by the concrete binding, which decides whether storing
     * the value also schedules a rebind.
     */
    public abstract void setAdapter(@Nullable FileListAdapter adapter);

    @Nullable
    public FileListFilterViewModel getFileFilterViewModel() {
        return mFileFilterViewModel;
    }

    public abstract void setFileFilterViewModel(@Nullable FileListFilterViewModel fileFilterViewModel);

    @Nullable
    public MainPadActionBarViewModel getMainPadActionBarViewModel() {
        return mMainPadActionBarViewModel;
    }

    public abstract void setMainPadActionBarViewModel(@Nullable MainPadActionBarViewModel mainPadActionBarViewModel);

    @Nullable
    public MultipleFilesSelectViewModel getMultiFileSelectViewModel() {
        return mMultiFileSelectViewModel;
    }

    public abstract void setMultiFileSelectViewModel(@Nullable MultipleFilesSelectViewModel multiFileSelectViewModel);

    @Nullable
    public FileListSortViewModel getSortTypeViewModel() {
        return mSortTypeViewModel;
    }

    public abstract void setSortTypeViewModel(@Nullable FileListSortViewModel sortTypeViewModel);

    @Nullable
    public FileRecentViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable FileRecentViewModel viewModel);
}
