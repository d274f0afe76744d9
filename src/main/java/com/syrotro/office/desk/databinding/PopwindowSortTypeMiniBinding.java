/*
 * Declares the typed binding for the popwindow_sort_type_mini layout and keeps its
 * FileListSortViewModel in mViewModel for the subclass to bind. The inflate overloads without a
 * component fill in DataBindingUtil's default one and end in DataBindingUtil.inflate with that
 * layout id; bind wraps a view already inflated from it.
 */
package com.syrotro.office.desk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the popwindow_sort_type_mini layout: only the root view is mapped.
 */
public abstract class PopwindowSortTypeMiniBinding extends ViewDataBinding {
  @Bindable
  protected com.syrotro.office.home.vm.FileListSortViewModel mViewModel;

  protected PopwindowSortTypeMiniBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the model, marks it dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable com.syrotro.office.home.vm.FileListSortViewModel viewModel);

  @Nullable
  public com.syrotro.office.home.vm.FileListSortViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PopwindowSortTypeMiniBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopwindowSortTypeMiniBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<PopwindowSortTypeMiniBinding>inflate(inflater, com.syrotro.office.desk.R.layout.popwindow_sort_type_mini, root, attachToRoot, component);
  }

  @NonNull
  public static PopwindowSortTypeMiniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopwindowSortTypeMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached, with no parent, so the caller must add the root view itself.
    return DataBindingUtil.<PopwindowSortTypeMiniBinding>inflate(inflater, com.syrotro.office.desk.R.layout.popwindow_sort_type_mini, null, false, component);
  }

  public static PopwindowSortTypeMiniBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PopwindowSortTypeMiniBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes view was inflated from popwindow_sort_type_mini.
    return (PopwindowSortTypeMiniBinding)bind(component, view, com.syrotro.office.desk.R.layout.popwindow_sort_type_mini);
  }
}
