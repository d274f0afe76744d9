/*
 * Gives typed ways to get a binding for the change-user-name dialog layout. inflate creates the
 * views from that layout, and bind attaches to views already inflated from it. Each short overload
 * adds a missing argument, such as a null parent, false for attaching or DataBindingUtil's default
 * component, and calls the fuller one.
 */
package com.syrotro.office.ui.desk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the yozo_ui_desk_dialog_change_user_name layout: the views btnCancel, btnClear, btnSave, etName.
 */
public abstract class YozoUiDeskDialogChangeUserNameBinding extends ViewDataBinding {
  protected YozoUiDeskDialogChangeUserNameBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    // Passes the root view and the count of observed local fields straight to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static YozoUiDeskDialogChangeUserNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiDeskDialogChangeUserNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The type argument on DataBindingUtil.inflate types the returned binding to this class.
    return DataBindingUtil.<YozoUiDeskDialogChangeUserNameBinding>inflate(inflater, com.syrotro.office.ui.desk.R.layout.yozo_ui_desk_dialog_change_user_name, root, attachToRoot, component);
  }

  @NonNull
  public static YozoUiDeskDialogChangeUserNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiDeskDialogChangeUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Nothing is attached here; adding the returned root view to a parent is up to the caller.
    return DataBindingUtil.<YozoUiDeskDialogChangeUserNameBinding>inflate(inflater, com.syrotro.office.ui.desk.R.layout.yozo_ui_desk_dialog_change_user_name, null, false, component);
  }

  public static YozoUiDeskDialogChangeUserNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static YozoUiDeskDialogChangeUserNameBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Uses the layout id to pick the binding for an existing view, then narrows the result to this
    // type.
    return (YozoUiDeskDialogChangeUserNameBinding)bind(component, view, com.syrotro.office.ui.desk.R.layout.yozo_ui_desk_dialog_change_user_name);
  }
}
