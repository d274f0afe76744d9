/*
 * Declares the view fields and bindable properties of the search-list layout, together with static
 * entry points that inflate or bind it. Every inflate overload ends in DataBindingUtil.inflate
 * with the desk_yozo_ui_fragment_search_list layout. The setters are abstract, so the concrete
 * subclass decides how a new view model or adapter turns into a rebind.
 */
package com.syrotro.office.desk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrotro.office.desk.R;
import com.syrotro.office.desk.adapter.FileListAdapter;
import com.syrotro.office.home.vm.DeskSearchActionBarViewModel;

/**
 * View fields are final and filled once by the constructor; mSearchBarViewModel and mAdapter stay
 * null until a setter runs.
 */
public abstract class DeskYozoUiFragmentSearchListBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final Guideline lineGoldenSection;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final DeskSearchActionBinding searchAction;

  @NonNull
  public final SmartRefreshLayout srl;

  @Bindable
  protected DeskSearchActionBarViewModel mSearchBarViewModel;

  @Bindable
  protected FileListAdapter mAdapter;

  protected DeskYozoUiFragmentSearchListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView emptyView, Guideline lineGoldenSection, RecyclerView listView,
      DeskSearchActionBinding searchAction, SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.lineGoldenSection = lineGoldenSection;
    this.listView = listView;
    this.searchAction = searchAction;
    // Marks searchAction as contained in this binding; the subclass observes it as local field 0
    // and runs its bindings after its own.
    setContainedBinding(this.searchAction);
    this.srl = srl;
  }

  public abstract void setSearchBarViewModel(@Nullable DeskSearchActionBarViewModel searchBarViewModel);

  @Nullable
  public DeskSearchActionBarViewModel getSearchBarViewModel() {
    return mSearchBarViewModel;
  }

  public abstract void setAdapter(@Nullable FileListAdapter adapter);

  @Nullable
  public FileListAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static DeskYozoUiFragmentSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component argument use DataBindingUtil's default component, which is
    // null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiFragmentSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiFragmentSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and no attach, the caller must add the returned root view to a container
    // itself.
    return (DeskYozoUiFragmentSearchListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.desk_yozo_ui_fragment_search_list, null, false, bindingComponent);
  }

  @NonNull
  public static DeskYozoUiFragmentSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (DeskYozoUiFragmentSearchListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.desk_yozo_ui_fragment_search_list, root, attachToRoot, bindingComponent);
  }

  public static DeskYozoUiFragmentSearchListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DeskYozoUiFragmentSearchListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an already inflated view; the cast assumes the view came from
    // desk_yozo_ui_fragment_search_list.
    return (DeskYozoUiFragmentSearchListBinding)bind(bindingComponent, view, R.layout.desk_yozo_ui_fragment_search_list);
  }
}
