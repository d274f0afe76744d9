/*
 * Declares the binding for the search center layout: the views it exposes, two nested bindings for
 * included layouts, and two bindable variables, an adapter and a search bar view model, whose
 * setters a subclass supplies. The static inflate and bind methods return an instance for that
 * layout and fill in the default binding component when none is given.
 */
package com.syrotro.office.desk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class DeskYozoUiActivitySearchCenterBinding extends ViewDataBinding {

    /**
     * Receives views the subclass has already located; _localFieldCount is the number of
     * observable fields that subclass can watch at once.
     */
    protected DeskYozoUiActivitySearchCenterBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView emptyView
        , androidx.constraintlayout.widget.Guideline lineGoldenSection
        , androidx.recyclerview.widget.RecyclerView listView
        , com.syrotro.office.desk.databinding.DeskSearchActionBinding searchAction
        , com.syrotro.office.desk.databinding.DeskYozoUiSearchCenterActionsLayoutBinding searchActionsLayout
        , com.scwang.smartrefresh.layout.SmartRefreshLayout srl
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.lineGoldenSection = lineGoldenSection;
        this.listView = listView;
        this.searchAction = searchAction;
        // Registering each included binding as contained makes it part of this binding, so its
        // pending changes are executed along with this one's.
        setContainedBinding(this.searchAction);
        this.searchActionsLayout = searchActionsLayout;
        setContainedBinding(this.searchActionsLayout);
        this.srl = srl;
    }
    // views
    @NonNull
    public final android.widget.TextView emptyView;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline lineGoldenSection;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView listView;
    @NonNull
    public final com.syrotro.office.desk.databinding.DeskSearchActionBinding searchAction;
    @NonNull
    public final com.syrotro.office.desk.databinding.DeskYozoUiSearchCenterActionsLayoutBinding searchActionsLayout;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout srl;
    // variables
    @Bindable
    protected com.syrotro.office.desk.adapter.FileListAdapter mAdapter;
    @Bindable
    protected com.syrotro.office.home.vm.DeskSearchActionBarViewModel mSearchBarViewModel;

    /**
     * Implemented by the subclass; getAdapter just returns the last stored value, which is null
     * until one is set.
     */
    public abstract void setAdapter(@Nullable com.syrotro.office.desk.adapter.FileListAdapter adapter);
    @Nullable
    public com.syrotro.office.desk.adapter.FileListAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setSearchBarViewModel(@Nullable com.syrotro.office.home.vm.DeskSearchActionBarViewModel searchBarViewModel);
    @Nullable
    public com.syrotro.office.home.vm.DeskSearchActionBarViewModel getSearchBarViewModel() {
        return mSearchBarViewModel;
    }

    /**
     * With attachToRoot true the inflated view is added to root; with false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static DeskYozoUiActivitySearchCenterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DeskYozoUiActivitySearchCenterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent component) {
        return androidx.databinding.DataBindingUtil.<DeskYozoUiActivitySearchCenterBinding>inflate(inflater, com.syrotro.office.desk.R.layout.desk_yozo_ui_activity_search_center, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the result is detached and takes no layout parameters from a
     * container.
     */
    @NonNull
    public static DeskYozoUiActivitySearchCenterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DeskYozoUiActivitySearchCenterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent component) {
        return androidx.databinding.DataBindingUtil.<DeskYozoUiActivitySearchCenterBinding>inflate(inflater, com.syrotro.office.desk.R.layout.desk_yozo_ui_activity_search_center, null, false, component);
    }
    /**
     * Binds a view already inflated from this layout, using the default component.
     */
    public static DeskYozoUiActivitySearchCenterBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DeskYozoUiActivitySearchCenterBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent component) {
        // The layout id tells the binder which binding class to build; the cast assumes the view
        // came from desk_yozo_ui_activity_search_center.
        return (DeskYozoUiActivitySearchCenterBinding)bind(component, view, com.syrotro.office.desk.R.layout.desk_yozo_ui_activity_search_center);
    }
}
