/*
 * Exposes two views of the benefits-info layout to code that inflates or binds it: a RecyclerView
 * named list and a RelativeLayout named rlError. No bindable variable is declared, so the binding
 * carries only view references, set once through the protected constructor. Each inflate overload
 * either receives a DataBindingComponent or uses DataBindingUtil.getDefaultComponent. All of them
 * create the binding from the yozo_ui_benefits_info layout, and bind attaches to a view that was
 * already inflated from it.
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
 * Binding for the yozo_ui_benefits_info layout: the views list, rlError, ivBack.
 */
public abstract class YozoUiBenefitsInfoBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView list;

  @NonNull
  public final android.widget.RelativeLayout rlError;

  /**
   * _localFieldCount counts the observable fields the binding can track; the subclass passes 0.
   */
  protected YozoUiBenefitsInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView list, android.widget.RelativeLayout rlError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.rlError = rlError;
  }

  @NonNull
  public static YozoUiBenefitsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, so the result matches the four-argument overload called with
    // that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiBenefitsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<YozoUiBenefitsInfoBinding>inflate(inflater, com.syrotro.office.phone.R.layout.yozo_ui_benefits_info, root, attachToRoot, component);
  }

  @NonNull
  public static YozoUiBenefitsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiBenefitsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent and without attaching, leaving placement to the caller.
    return DataBindingUtil.<YozoUiBenefitsInfoBinding>inflate(inflater, com.syrotro.office.phone.R.layout.yozo_ui_benefits_info, null, false, component);
  }

  public static YozoUiBenefitsInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static YozoUiBenefitsInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Resolves by layout id, so the result is whatever binding DataBindingUtil maps to
    // yozo_ui_benefits_info, cast to this type.
    return (YozoUiBenefitsInfoBinding)bind(component, view, com.syrotro.office.phone.R.layout.yozo_ui_benefits_info);
  }
}
