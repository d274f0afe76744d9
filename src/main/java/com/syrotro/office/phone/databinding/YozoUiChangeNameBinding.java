/*
 * Declares the base binding for the change-name layout, which exposes no view fields and carries
 * one bindable variable, an EditMineViewModel. Callers supply the model through setViewModel,
 * which the concrete subclass implements, and read it back with getViewModel. The static inflate
 * and bind overloads all funnel into DataBindingUtil with yozo_ui_change_name. They use
 * DataBindingUtil.getDefaultComponent when no component is passed and cast the result to this
 * type.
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
 * Binding for the yozo_ui_change_name layout: only the root view is mapped.
 */
public abstract class YozoUiChangeNameBinding extends ViewDataBinding {
  /**
   * Holds whatever the subclass's setViewModel last stored; null until then.
   */
  @Bindable
  protected com.syrotro.office.home.vm.EditMineViewModel mViewModel;

  /**
   * Takes no view arguments: only the component, root and observable-field count reach
   * ViewDataBinding.
   */
  protected YozoUiChangeNameBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the subclass, which is responsible for storing the model and scheduling the
   * rebind.
   */
  public abstract void setViewModel(@Nullable com.syrotro.office.home.vm.EditMineViewModel viewModel);

  @Nullable
  public com.syrotro.office.home.vm.EditMineViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static YozoUiChangeNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, matching the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiChangeNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<YozoUiChangeNameBinding>inflate(inflater, com.syrotro.office.phone.R.layout.yozo_ui_change_name, root, attachToRoot, component);
  }

  @NonNull
  public static YozoUiChangeNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiChangeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and attachToRoot false leave the inflated root detached for the caller to
    // place.
    return DataBindingUtil.<YozoUiChangeNameBinding>inflate(inflater, com.syrotro.office.phone.R.layout.yozo_ui_change_name, null, false, component);
  }

  public static YozoUiChangeNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static YozoUiChangeNameBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Resolves by layout id and casts the binding found to this type.
    return (YozoUiChangeNameBinding)bind(component, view, com.syrotro.office.phone.R.layout.yozo_ui_change_name);
  }
}
