/*
 * Abstract binding type for the multi-action layout. It holds a reference to paddingView and two
 * bindable variables: a MultipleFilesSelectViewModel and a FileListAdapter. The setters are
 * abstract, so the concrete binding decides how each value reaches the views. The getters return
 * the stored fields. The static inflate and bind overloads pass the desk_multi_action resource to
 * DataBindingUtil and fill in the default component where none is given.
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
 * Binding for the desk_multi_action layout: the views paddingView.
 */
public abstract class DeskMultiActionBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View paddingView;

  @Bindable
  protected com.syrotro.office.home.vm.MultipleFilesSelectViewModel mMultiFileSelectViewModel;

  @Bindable
  protected com.syrotro.office.desk.adapter.FileListAdapter mAdapter;

  protected DeskMultiActionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.view.View paddingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.paddingView = paddingView;
  }

  /**
   * Left abstract: the subclass stores the value and arranges for the views to be rebound.
   */
  public abstract void setMultiFileSelectViewModel(@Nullable com.syrotro.office.home.vm.MultipleFilesSelectViewModel multiFileSelectViewModel);

  @Nullable
  public com.syrotro.office.home.vm.MultipleFilesSelectViewModel getMultiFileSelectViewModel() {
    // Returns null until the setter has run, or after it was called with null.
    return mMultiFileSelectViewModel;
  }

  /**
   * Pairs with getAdapter; the layout's expressions read the adapter only through this variable.
   */
  public abstract void setAdapter(@Nullable com.syrotro.office.desk.adapter.FileListAdapter adapter);

  @Nullable
  public com.syrotro.office.desk.adapter.FileListAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static DeskMultiActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Substitutes DataBindingUtil's global default component, which may itself be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskMultiActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    return DataBindingUtil.<DeskMultiActionBinding>inflate(inflater, com.syrotro.office.desk.R.layout.desk_multi_action, root, attachToRoot, component);
  }

  @NonNull
  public static DeskMultiActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskMultiActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the root has no container layout parameters.
    return DataBindingUtil.<DeskMultiActionBinding>inflate(inflater, com.syrotro.office.desk.R.layout.desk_multi_action, null, false, component);
  }

  public static DeskMultiActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DeskMultiActionBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast succeeds only for a view inflated from desk_multi_action, because bind picks the
    // concrete class by layout id.
    return (DeskMultiActionBinding)bind(component, view, com.syrotro.office.desk.R.layout.desk_multi_action);
  }
}
