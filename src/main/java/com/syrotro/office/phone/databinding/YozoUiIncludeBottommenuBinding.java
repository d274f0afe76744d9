/*
 * Gives typed access to the yozo_ui_include_bottommenu layout, which declares no view fields or
 * variables here. It offers static factories that inflate the layout or bind an existing view of
 * it through DataBindingUtil. The overloads without a component substitute
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that take one, and the result
 * is cast to this type.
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
 * Binding for the yozo_ui_include_bottommenu layout: only the root view is mapped.
 */
public abstract class YozoUiIncludeBottommenuBinding extends ViewDataBinding {
  /**
   * Passes the component, root and field count straight to ViewDataBinding, since there are no
   * views to store.
   */
  protected YozoUiIncludeBottommenuBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static YozoUiIncludeBottommenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiIncludeBottommenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When root is null and attachToRoot is false, as the short overload passes, the tree is
    // returned unattached.
    return DataBindingUtil.<YozoUiIncludeBottommenuBinding>inflate(inflater, com.syrotro.office.phone.R.layout.yozo_ui_include_bottommenu, root, attachToRoot, component);
  }

  @NonNull
  public static YozoUiIncludeBottommenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiIncludeBottommenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The parentless path: layout parameters that would come from a parent are not applied here.
    return DataBindingUtil.<YozoUiIncludeBottommenuBinding>inflate(inflater, com.syrotro.office.phone.R.layout.yozo_ui_include_bottommenu, null, false, component);
  }

  public static YozoUiIncludeBottommenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static YozoUiIncludeBottommenuBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast holds only for a view inflated from yozo_ui_include_bottommenu.
    return (YozoUiIncludeBottommenuBinding)bind(component, view, com.syrotro.office.phone.R.layout.yozo_ui_include_bottommenu);
  }
}
