/*
 * Typed handle for the desk_yozo_ui_edit_email layout. It holds the verifyCodeTv view and the
 * EditMailViewModel variable, while a subclass supplies setViewModel and the binding work. Every
 * inflate overload ends in DataBindingUtil.inflate with this layout's id and uses the default
 * component when none is passed. bind wraps a view that is already inflated.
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
 * Binding for the desk_yozo_ui_edit_email layout: the views verifyCodeTv.
 */
public abstract class DeskYozoUiEditEmailBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the binding located, and final, so it stays the
   * same view for the binding's lifetime.
   */
  @NonNull
  public final android.widget.TextView verifyCodeTv;

  /**
   * Null until the subclass setter stores a view model; getViewModel returns it as it is.
   */
  @Bindable
  protected com.syrotro.office.home.vm.EditMailViewModel mViewModel;

  protected DeskYozoUiEditEmailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.TextView verifyCodeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.verifyCodeTv = verifyCodeTv;
  }

  public abstract void setViewModel(@Nullable com.syrotro.office.home.vm.EditMailViewModel viewModel);

  @Nullable
  public com.syrotro.office.home.vm.EditMailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DeskYozoUiEditEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component, so this call acts like the four-argument form with no custom
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiEditEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DeskYozoUiEditEmailBinding>inflate(inflater, com.syrotro.office.desk.R.layout.desk_yozo_ui_edit_email, root, attachToRoot, component);
  }

  @NonNull
  public static DeskYozoUiEditEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiEditEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return DataBindingUtil.<DeskYozoUiEditEmailBinding>inflate(inflater, com.syrotro.office.desk.R.layout.desk_yozo_ui_edit_email, null, false, component);
  }

  public static DeskYozoUiEditEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DeskYozoUiEditEmailBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes the view was inflated from desk_yozo_ui_edit_email.
    return (DeskYozoUiEditEmailBinding)bind(component, view, com.syrotro.office.desk.R.layout.desk_yozo_ui_edit_email);
  }
}
