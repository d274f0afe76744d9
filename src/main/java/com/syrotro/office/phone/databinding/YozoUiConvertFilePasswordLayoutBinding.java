/*
 * Holds typed handles to the four views of the file-password layout and offers static factories
 * that inflate that layout or attach to a view already inflated from it. Each overload without a
 * DataBindingComponent passes DataBindingUtil.getDefaultComponent() to the overload that takes
 * one. Every path therefore ends in a single DataBindingUtil call with the layout id.
 * YozoUiConvertFilePasswordLayoutBindingImpl fills the fields from the views it maps.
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
 * Binding for the yozo_ui_convert_file_password_layout layout: the views cancelBtn, fileName, passwordEdit, sureBtn.
 */
public abstract class YozoUiConvertFilePasswordLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cancelBtn;

  @NonNull
  public final android.widget.TextView fileName;

  @NonNull
  public final android.widget.EditText passwordEdit;

  @NonNull
  public final android.widget.TextView sureBtn;

  /**
   * _localFieldCount is the number of observables the subclass watches;
   * YozoUiConvertFilePasswordLayoutBindingImpl passes 0.
   */
  protected YozoUiConvertFilePasswordLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.TextView cancelBtn, android.widget.TextView fileName, android.widget.EditText passwordEdit, android.widget.TextView sureBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.fileName = fileName;
    this.passwordEdit = passwordEdit;
    this.sureBtn = sureBtn;
  }

  @NonNull
  public static YozoUiConvertFilePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies the
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiConvertFilePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<YozoUiConvertFilePasswordLayoutBinding>inflate(inflater, com.syrotro.office.phone.R.layout.yozo_ui_convert_file_password_layout, root, attachToRoot, component);
  }

  @NonNull
  public static YozoUiConvertFilePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiConvertFilePasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the returned root is detached and has no parent layout params.
    return DataBindingUtil.<YozoUiConvertFilePasswordLayoutBinding>inflate(inflater, com.syrotro.office.phone.R.layout.yozo_ui_convert_file_password_layout, null, false, component);
  }

  public static YozoUiConvertFilePasswordLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static YozoUiConvertFilePasswordLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id lets DataBindingUtil pick the binding class for this layout; the cast then
    // assumes the view was inflated from it.
    return (YozoUiConvertFilePasswordLayoutBinding)bind(component, view, com.syrotro.office.phone.R.layout.yozo_ui_convert_file_password_layout);
  }
}
