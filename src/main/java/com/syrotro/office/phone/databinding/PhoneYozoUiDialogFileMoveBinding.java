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
 * Binding for the phone_yozo_ui_dialog_file_move layout: only the root view is mapped.
 */
public abstract class PhoneYozoUiDialogFileMoveBinding extends ViewDataBinding {
  protected PhoneYozoUiDialogFileMoveBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PhoneYozoUiDialogFileMoveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PhoneYozoUiDialogFileMoveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<PhoneYozoUiDialogFileMoveBinding>inflate(inflater, com.syrotro.office.phone.R.layout.phone_yozo_ui_dialog_file_move, root, attachToRoot, component);
  }

  @NonNull
  public static PhoneYozoUiDialogFileMoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PhoneYozoUiDialogFileMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<PhoneYozoUiDialogFileMoveBinding>inflate(inflater, com.syrotro.office.phone.R.layout.phone_yozo_ui_dialog_file_move, null, false, component);
  }

  public static PhoneYozoUiDialogFileMoveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PhoneYozoUiDialogFileMoveBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (PhoneYozoUiDialogFileMoveBinding)bind(component, view, com.syrotro.office.phone.R.layout.phone_yozo_ui_dialog_file_move);
  }
}
