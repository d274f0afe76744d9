/*
 * Declares the binding for the file-selection tab. It has two public TextViews fixed at
 * construction and a protected view-model field that only the subclass setter writes. All inflate
 * and bind overloads resolve to yozo_ui_file_check_tab, and the shorter ones supply
 * DataBindingUtil's default component.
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
 * Binding for the yozo_ui_file_check_tab layout: the views tvFileCheckedTabAll, tvFileCheckedTabNum.
 */
public abstract class YozoUiFileCheckTabBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvFileCheckedTabAll;

  @NonNull
  public final android.widget.TextView tvFileCheckedTabNum;

  /**
   * Holds whatever setViewModel last received, so getViewModel returns null before that.
   */
  @Bindable
  protected com.syrotro.office.phone.vm.MainPhoneActionBarViewModel mViewModel;

  /**
   * Both views are marked non-null; the subclass passes them from its mapped slots 1 and 2.
   */
  protected YozoUiFileCheckTabBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvFileCheckedTabAll, android.widget.TextView tvFileCheckedTabNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFileCheckedTabAll = tvFileCheckedTabAll;
    this.tvFileCheckedTabNum = tvFileCheckedTabNum;
  }

  public abstract void setViewModel(@Nullable com.syrotro.office.phone.vm.MainPhoneActionBarViewModel viewModel);

  @Nullable
  public com.syrotro.office.phone.vm.MainPhoneActionBarViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static YozoUiFileCheckTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated root is added to root or only takes its layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiFileCheckTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<YozoUiFileCheckTabBinding>inflate(inflater, com.syrotro.office.phone.R.layout.yozo_ui_file_check_tab, root, attachToRoot, component);
  }

  @NonNull
  public static YozoUiFileCheckTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiFileCheckTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the returned root is detached and the caller must add it.
    return DataBindingUtil.<YozoUiFileCheckTabBinding>inflate(inflater, com.syrotro.office.phone.R.layout.yozo_ui_file_check_tab, null, false, component);
  }

  public static YozoUiFileCheckTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static YozoUiFileCheckTabBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds an existing view instead of inflating one. The view must come from this layout for the
    // cast to hold.
    return (YozoUiFileCheckTabBinding)bind(component, view, com.syrotro.office.phone.R.layout.yozo_ui_file_check_tab);
  }
}
