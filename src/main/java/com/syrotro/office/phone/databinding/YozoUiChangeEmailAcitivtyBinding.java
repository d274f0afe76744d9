/*
 * Declares the change-email layout's single named view, verifyCodeTv, and its one bindable
 * variable, an EditMailViewModel. setViewModel is left to the subclass. The subclass stores
 * mViewModel and schedules the rebind that hooks the e-mail fields and buttons to the model.
 * getViewModel returns whatever was stored. The inflate and bind overloads go through
 * DataBindingUtil with the yozo_ui_change_email_acitivty layout, and use the default component
 * when the caller passes none.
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
 * Binding for the yozo_ui_change_email_acitivty layout: the views verifyCodeTv.
 */
public abstract class YozoUiChangeEmailAcitivtyBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView verifyCodeTv;

  /**
   * Null until setViewModel runs. While it is null, the subclass's executeBindings leaves every
   * view untouched.
   */
  @Bindable
  protected com.syrotro.office.home.vm.EditMailViewModel mViewModel;

  /**
   * The subclass passes 2 as _localFieldCount, one slot for each observable text field of the
   * model.
   */
  protected YozoUiChangeEmailAcitivtyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.TextView verifyCodeTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.verifyCodeTv = verifyCodeTv;
  }

  /**
   * The subclass implementation stores the model, sets a dirty bit and requests a rebind.
   */
  public abstract void setViewModel(@Nullable com.syrotro.office.home.vm.EditMailViewModel viewModel);

  @Nullable
  public com.syrotro.office.home.vm.EditMailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static YozoUiChangeEmailAcitivtyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component so both overloads build the same binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiChangeEmailAcitivtyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<YozoUiChangeEmailAcitivtyBinding>inflate(inflater, com.syrotro.office.phone.R.layout.yozo_ui_change_email_acitivty, root, attachToRoot, component);
  }

  @NonNull
  public static YozoUiChangeEmailAcitivtyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiChangeEmailAcitivtyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, the layout's root comes back detached.
    return DataBindingUtil.<YozoUiChangeEmailAcitivtyBinding>inflate(inflater, com.syrotro.office.phone.R.layout.yozo_ui_change_email_acitivty, null, false, component);
  }

  public static YozoUiChangeEmailAcitivtyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static YozoUiChangeEmailAcitivtyBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Looks the binding up by layout id and casts it to this type.
    return (YozoUiChangeEmailAcitivtyBinding)bind(component, view, com.syrotro.office.phone.R.layout.yozo_ui_change_email_acitivty);
  }
}
