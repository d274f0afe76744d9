/*
 * Base binding for the common file operation popup, which holds one CommonFileItemViewModel
 * variable. getViewModel reads the protected field that the concrete subclass's setViewModel
 * writes. The static inflate and bind methods route through DataBindingUtil with the layout id, so
 * the matching concrete binding is built.
 */
package com.syrotro.office.phone.databinding;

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
 * Binding for the phone_yozo_ui_common_file_operation_pop layout: only the root view is mapped.
 */
public abstract class PhoneYozoUiCommonFileOperationPopBinding extends ViewDataBinding {
  @Bindable
  protected com.syrotro.office.home.vm.CommonFileItemViewModel mViewModel;

  protected PhoneYozoUiCommonFileOperationPopBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass also marks the binding dirty and requests a rebind, so the row listeners follow
   * the new model.
   */
  public abstract void setViewModel(@Nullable com.syrotro.office.home.vm.CommonFileItemViewModel viewModel);

  /**
   * Returns whatever was last set, or null before setViewModel is first called.
   */
  @Nullable
  public com.syrotro.office.home.vm.CommonFileItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PhoneYozoUiCommonFileOperationPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned root view is
   * not added to it.
   */
  @NonNull
  public static PhoneYozoUiCommonFileOperationPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<PhoneYozoUiCommonFileOperationPopBinding>inflate(inflater, com.syrotro.office.phone.R.layout.phone_yozo_ui_common_file_operation_pop, root, attachToRoot, component);
  }

  @NonNull
  public static PhoneYozoUiCommonFileOperationPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent; the caller places the returned root view itself.
   */
  @NonNull
  public static PhoneYozoUiCommonFileOperationPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<PhoneYozoUiCommonFileOperationPopBinding>inflate(inflater, com.syrotro.office.phone.R.layout.phone_yozo_ui_common_file_operation_pop, null, false, component);
  }

  public static PhoneYozoUiCommonFileOperationPopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout; the cast fails if DataBindingUtil builds a
   * binding of another type.
   */
  public static PhoneYozoUiCommonFileOperationPopBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (PhoneYozoUiCommonFileOperationPopBinding)bind(component, view, com.syrotro.office.phone.R.layout.phone_yozo_ui_common_file_operation_pop);
  }
}
