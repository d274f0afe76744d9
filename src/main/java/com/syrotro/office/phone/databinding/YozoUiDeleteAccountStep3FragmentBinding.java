/*
 * Declares the step-three delete-account binding. The verify-code button and the SMS input are
 * public, final and set once by the constructor. The click proxy and the view model sit in
 * protected fields that only the subclass's abstract setters write. Every inflate and bind
 * overload resolves to the same layout resource; they differ only in the parent view and the
 * DataBindingComponent used.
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
 * Binding for the yozo_ui_delete_account_step3_fragment layout: the views btnVerifyCode, etSms.
 */
public abstract class YozoUiDeleteAccountStep3FragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnVerifyCode;

  @NonNull
  public final android.widget.EditText etSms;

  /**
   * Written by setClick in the subclass, so getClick returns null until that setter has run.
   */
  @Bindable
  protected com.syrotro.office.phone.ui.mine.DeleteAccountStep3Fragment.ClickProxy mClick;

  @Bindable
  protected com.syrotro.office.home.vm.DeleteAccountStep3ViewModel mVm;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the subclass passes
   * 2.
   */
  protected YozoUiDeleteAccountStep3FragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnVerifyCode, android.widget.EditText etSms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVerifyCode = btnVerifyCode;
    this.etSms = etSms;
  }

  public abstract void setClick(@Nullable com.syrotro.office.phone.ui.mine.DeleteAccountStep3Fragment.ClickProxy click);

  @Nullable
  public com.syrotro.office.phone.ui.mine.DeleteAccountStep3Fragment.ClickProxy getClick() {
    return mClick;
  }

  public abstract void setVm(@Nullable com.syrotro.office.home.vm.DeleteAccountStep3ViewModel vm);

  @Nullable
  public com.syrotro.office.home.vm.DeleteAccountStep3ViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static YozoUiDeleteAccountStep3FragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the app-wide default component, so binding adapters registered there apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiDeleteAccountStep3FragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<YozoUiDeleteAccountStep3FragmentBinding>inflate(inflater, com.syrotro.office.phone.R.layout.yozo_ui_delete_account_step3_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static YozoUiDeleteAccountStep3FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiDeleteAccountStep3FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null parent and false, so the root comes back unattached and no parent's layout
    // params are applied.
    return DataBindingUtil.<YozoUiDeleteAccountStep3FragmentBinding>inflate(inflater, com.syrotro.office.phone.R.layout.yozo_ui_delete_account_step3_fragment, null, false, component);
  }

  public static YozoUiDeleteAccountStep3FragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static YozoUiDeleteAccountStep3FragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps a view that is already inflated instead of inflating one. The view must come from
    // yozo_ui_delete_account_step3_fragment for the cast to hold.
    return (YozoUiDeleteAccountStep3FragmentBinding)bind(component, view, com.syrotro.office.phone.R.layout.yozo_ui_delete_account_step3_fragment);
  }
}
