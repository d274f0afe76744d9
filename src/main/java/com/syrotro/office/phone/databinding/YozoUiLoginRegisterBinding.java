/*
 * Offers static factories that inflate yozo_ui_login_register, or bind an existing view of it, and
 * return the result typed as this class; no view fields or variables are declared. Each overload
 * without a component falls back to DataBindingUtil.getDefaultComponent(). All inflate paths end
 * in DataBindingUtil.inflate with the layout id, and both bind paths end in the base bind with
 * that same id.
 */
package com.syrotro.office.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the yozo_ui_login_register layout: the views btnRegister, btnVerifycode, checkboxPrivacy, etAccount, etFigureCode, etPassword and 9 more.
 */
public abstract class YozoUiLoginRegisterBinding extends ViewDataBinding {
  /**
   * Forwards everything to ViewDataBinding; the class keeps no state of its own.
   */
  protected YozoUiLoginRegisterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static YozoUiLoginRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiLoginRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot true adds the tree to root; false with a root still allows layout parameters to
    // come from that parent.
    return DataBindingUtil.<YozoUiLoginRegisterBinding>inflate(inflater, com.syrotro.office.phone.R.layout.yozo_ui_login_register, root, attachToRoot, component);
  }

  @NonNull
  public static YozoUiLoginRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiLoginRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes no parent and no attach, so the caller must add the returned root view to a hierarchy
    // itself.
    return DataBindingUtil.<YozoUiLoginRegisterBinding>inflate(inflater, com.syrotro.office.phone.R.layout.yozo_ui_login_register, null, false, component);
  }

  public static YozoUiLoginRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static YozoUiLoginRegisterBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast holds only if the view was inflated from yozo_ui_login_register.
    return (YozoUiLoginRegisterBinding)bind(component, view, com.syrotro.office.phone.R.layout.yozo_ui_login_register);
  }
}
