/*
 * Declares the abstract binding for the filter-type popup layout: its one variable, a
 * FileListFilterViewModel, plus the static entry points that create or attach a binding. Every
 * inflate overload ends in DataBindingUtil.inflate with R.layout.popwindow_filter_type. Both bind
 * overloads attach to an existing view of that layout. The setter that stores the variable and
 * schedules a rebind is left abstract for the concrete binding.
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

import com.syrotro.office.desk.R;

public abstract class PopwindowFilterTypeBinding extends androidx.databinding.ViewDataBinding {
  @Bindable
  protected com.syrotro.office.home.vm.FileListFilterViewModel mViewModel;

  protected PopwindowFilterTypeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable com.syrotro.office.home.vm.FileListFilterViewModel ViewModel);

  @Nullable
  public com.syrotro.office.home.vm.FileListFilterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PopwindowFilterTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopwindowFilterTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopwindowFilterTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    return ((PopwindowFilterTypeBinding)DataBindingUtil.inflate(inflater, R.layout.popwindow_filter_type, null, false, bindingComponent));
  }

  @NonNull
  public static PopwindowFilterTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return ((PopwindowFilterTypeBinding)DataBindingUtil.inflate(inflater, R.layout.popwindow_filter_type, root, attachToRoot, bindingComponent));
  }

  public static PopwindowFilterTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view came from popwindow_filter_type.
   */
  public static PopwindowFilterTypeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (PopwindowFilterTypeBinding)bind(bindingComponent, view, R.layout.popwindow_filter_type);
  }
}
