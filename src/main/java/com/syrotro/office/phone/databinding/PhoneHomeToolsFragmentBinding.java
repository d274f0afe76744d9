/*
 * Gives typed access to the two RecyclerViews of phone_home_tools_fragment, gvConvertTools and
 * lvToolsImage, plus static factories for the layout. Inflation always runs through
 * DataBindingUtil.inflate with this layout id. Binding an existing view runs through
 * ViewDataBinding.bind with the same id. The cast result is whatever concrete class
 * DataBindingUtil maps to the layout. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for the phone_home_tools_fragment layout: the views gvConvertTools, lvToolsImage.
 */
public abstract class PhoneHomeToolsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView gvConvertTools;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView lvToolsImage;

  /**
   * Keeps references to views the subclass found; _localFieldCount goes to ViewDataBinding for
   * sizing observable tracking.
   */
  protected PhoneHomeToolsFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView gvConvertTools, androidx.recyclerview.widget.RecyclerView lvToolsImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gvConvertTools = gvConvertTools;
    this.lvToolsImage = lvToolsImage;
  }

  @NonNull
  public static PhoneHomeToolsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the view joins root; when false root supplies only layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PhoneHomeToolsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<PhoneHomeToolsFragmentBinding>inflate(inflater, com.syrotro.office.phone.R.layout.phone_home_tools_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PhoneHomeToolsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PhoneHomeToolsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent or attachment, so the caller must place the returned root into a
    // container.
    return DataBindingUtil.<PhoneHomeToolsFragmentBinding>inflate(inflater, com.syrotro.office.phone.R.layout.phone_home_tools_fragment, null, false, component);
  }

  public static PhoneHomeToolsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PhoneHomeToolsFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Passes this layout id so the generic bind result can be cast; views from other layouts do
    // not fit this type.
    return (PhoneHomeToolsFragmentBinding)bind(component, view, com.syrotro.office.phone.R.layout.phone_home_tools_fragment);
  }
}
