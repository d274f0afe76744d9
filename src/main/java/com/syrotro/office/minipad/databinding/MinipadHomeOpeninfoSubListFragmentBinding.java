/*
 * Wraps one inflated file-list screen layout, exposing its container views, list, empty-state text
 * views and the four nested action-bar bindings as final fields fixed at construction. The static
 * inflate and bind overloads all funnel into DataBindingUtil with the same layout resource, so
 * callers get back the concrete subclass chosen for that layout. The six bindable variables
 * (adapter and five view models) are stored in protected fields read by the getters here. How a
 * change to them reaches the views is left to the subclass that implements the abstract setters.
 */
package com.syrotro.office.minipad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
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
import com.syrotro.office.home.vm.FileOpenInfoViewModel;
import com.syrotro.office.home.vm.MainPadActionBarViewModel;
import com.syrotro.office.home.vm.MultipleFilesSelectViewModel;
import com.syrotro.office.home.widget.AutoLinefeedLayout;
import com.syrotro.office.minipad.R;

public abstract class MinipadHomeOpeninfoSubListFragmentBinding extends ViewDataBinding {
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final TextView emptyConditionDataView;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final AutoLinefeedLayout folder;
    @NonNull
    public final ConstraintLayout folderFrameLayout;
    @NonNull
    public final Guideline lineGoldenSection;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final DeskMainActionBinding mainAction;
    @NonNull
    public final MinipadMultiActionBinding multiAction;
    @NonNull
    public final MinipadMultiActionHeadBinding multiActionHead;
    @NonNull
    public final SmartRefreshLayout srl;
    @NonNull
    public final AppBarLayout subAction;
    @NonNull
    public final MinipadSubActionBinding subActionLayout;
    @Bindable
    protected FileListAdapter mAdapter;
    @Bindable
    protected FileListFilterViewModel mFileFilterViewModel;
    @Bindable
    protected FileOpenInfoViewModel mFileOpenInfoViewModel;
    @Bindable
    protected MainPadActionBarViewModel mMainPadActionBarViewModel;
    @Bindable
    protected MultipleFilesSelectViewModel mMultiFileSelectViewModel;
    @Bindable
    protected FileListSortViewModel mSortTypeViewModel;

    /**
     * The views arrive already resolved by the subclass, which looks them up from the inflated
     * hierarchy. The local field count is passed through to ViewDataBinding to size its table of
     * observed fields.
     */
    protected MinipadHomeOpeninfoSubListFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , CoordinatorLayout coordinatorLayout, TextView emptyConditionDataView, TextView emptyView, AutoLinefeedLayout folder, ConstraintLayout folderFrameLayout, Guideline lineGoldenSection, RecyclerView listView, DeskMainActionBinding mainAction, MinipadMultiActionBinding multiAction, MinipadMultiActionHeadBinding multiActionHead, SmartRefreshLayout srl, AppBarLayout subAction, MinipadSubActionBinding subActionLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.emptyConditionDataView = emptyConditionDataView;
        this.emptyView = emptyView;
        this.folder = folder;
        this.folderFrameLayout = folderFrameLayout;
        this.lineGoldenSection = lineGoldenSection;
        this.listView = listView;
        this.mainAction = mainAction;
        // Each nested binding (mainAction, multiAction, multiActionHead, subActionLayout) is
        // registered as contained. That way its pending changes and rebinds are driven through
        // this binding rather than independently. The plain subAction AppBarLayout is only a view
        // and is not registered.
        setContainedBinding(this.mainAction);
        this.multiAction = multiAction;
        setContainedBinding(this.multiAction);
        this.multiActionHead = multiActionHead;
        setContainedBinding(this.multiActionHead);
        this.srl = srl;
        this.subAction = subAction;
        this.subActionLayout = subActionLayout;
        setContainedBinding(this.subActionLayout);
    }

    /**
     * Uses the default DataBindingComponent, then follows the same path as the component-taking
     * overload below.
     */
    @NonNull
    public static MinipadHomeOpeninfoSubListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MinipadHomeOpeninfoSubListFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable DataBindingComponent component) {
        // Inflates with no parent and attachToRoot false, so the returned root is detached and the
        // caller must add it to a container.
        return (MinipadHomeOpeninfoSubListFragmentBinding) DataBindingUtil.<MinipadHomeOpeninfoSubListFragmentBinding>inflate(inflater, R.layout.minipad_home_openinfo_sub_list_fragment, null, false, component);
    }

    /**
     * Binds an already inflated view of this layout instead of inflating a new one. The cast holds
     * only if the view came from this same layout.
     */
    public static MinipadHomeOpeninfoSubListFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (MinipadHomeOpeninfoSubListFragmentBinding) bind(component, view, R.layout.minipad_home_openinfo_sub_list_fragment);
    }

    public static MinipadHomeOpeninfoSubListFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MinipadHomeOpeninfoSubListFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        // Convenience overload that fills in the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MinipadHomeOpeninfoSubListFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // When attachToRoot is true the inflated tree is added to root. Either way root can supply
        // layout parameters for the top view.
        return (MinipadHomeOpeninfoSubListFragmentBinding) DataBindingUtil.<MinipadHomeOpeninfoSubListFragmentBinding>inflate(inflater, R.layout.minipad_home_openinfo_sub_list_fragment, root, attachToRoot, component);
    }

    /**
     * Returns the last adapter handed to setAdapter, or null if none has been set.
     */
    @Nullable
    public FileListAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Implementations decide how storing the adapter schedules a rebind of the views that use it.
     */
    public abstract void setAdapter(@Nullable FileListAdapter adapter);

    @Nullable
    public FileListFilterViewModel getFileFilterViewModel() {
        return mFileFilterViewModel;
    }

    public abstract void setFileFilterViewModel(@Nullable FileListFilterViewModel fileFilterViewModel);

    @Nullable
    public FileOpenInfoViewModel getFileOpenInfoViewModel() {
        return mFileOpenInfoViewModel;
    }

    public abstract void setFileOpenInfoViewModel(@Nullable FileOpenInfoViewModel fileOpenInfoViewModel);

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
}
