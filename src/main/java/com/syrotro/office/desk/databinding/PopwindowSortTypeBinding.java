/*
 * Wraps popwindow_sort_type in a binding with one variable, a SortTypeViewModel. setViewModel is
 * left to a subclass, while getViewModel returns whatever mViewModel holds. The inflate overloads
 * go through DataBindingUtil.inflate with this layout's id, and the bind overloads attach to a
 * view already inflated from it. Overloads without a DataBindingComponent fall back to
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for the popwindow_sort_type layout: only the root view is mapped.
 */
public abstract class PopwindowSortTypeBinding extends ViewDataBinding {
  @Bindable
  protected com.syrotro.office.home.vm.SortTypeViewModel mViewModel;

  /**
   * No views are passed in, since only the root is mapped. _localFieldCount is how many
   * observables the subclass will register.
   */
  protected PopwindowSortTypeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.syrotro.office.home.vm.SortTypeViewModel viewModel);

  @Nullable
  public com.syrotro.office.home.vm.SortTypeViewModel getViewModel() {
    // Null until something assigns mViewModel.
    return mViewModel;
  }

  @NonNull
  public static PopwindowSortTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopwindowSortTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // root supplies layout params even when attachToRoot is false.
    return DataBindingUtil.<PopwindowSortTypeBinding>inflate(inflater, com.syrotro.office.desk.R.layout.popwindow_sort_type, root, attachToRoot, component);
  }

  @NonNull
  public static PopwindowSortTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopwindowSortTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent leaves the root without parent layout params until it is attached somewhere.
    return DataBindingUtil.<PopwindowSortTypeBinding>inflate(inflater, com.syrotro.office.desk.R.layout.popwindow_sort_type, null, false, component);
  }

  public static PopwindowSortTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PopwindowSortTypeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be this layout's root. An already bound view returns its existing binding, so
    // getViewModel sees the view model that binding already holds.
    return (PopwindowSortTypeBinding)bind(component, view, com.syrotro.office.desk.R.layout.popwindow_sort_type);
  }
}
