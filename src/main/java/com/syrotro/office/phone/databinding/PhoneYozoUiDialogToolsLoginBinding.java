/*
 * Declares the tools-login dialog's public view handles, its cancel and confirm buttons, and the
 * static entry points that create a binding for it. The inflate overloads either take a
 * DataBindingComponent or fall back to DataBindingUtil.getDefaultComponent. Each of them ends in
 * DataBindingUtil.inflate with the phone_yozo_ui_dialog_tools_login layout. bind does the same for
 * a view that has already been inflated. The concrete subclass finds the two buttons and passes
 * them through the protected constructor, so the fields are set once and stay final.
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
 * Binding for the phone_yozo_ui_dialog_tools_login layout: the views btnCancel, btnTrue.
 */
public abstract class PhoneYozoUiDialogToolsLoginBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnCancel;

  @NonNull
  public final android.widget.Button btnTrue;

  /**
   * _localFieldCount is the number of observable fields the binding can track. The subclass passes
   * 0.
   */
  protected PhoneYozoUiDialogToolsLoginBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnCancel, android.widget.Button btnTrue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnTrue = btnTrue;
  }

  @NonNull
  public static PhoneYozoUiDialogToolsLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Without a component argument, the default component is used, so this overload and the
    // four-argument one build the same kind of binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PhoneYozoUiDialogToolsLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<PhoneYozoUiDialogToolsLoginBinding>inflate(inflater, com.syrotro.office.phone.R.layout.phone_yozo_ui_dialog_tools_login, root, attachToRoot, component);
  }

  @NonNull
  public static PhoneYozoUiDialogToolsLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PhoneYozoUiDialogToolsLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The parent is null and attachToRoot is false, so the returned root has no parent and the
    // caller decides where to add it.
    return DataBindingUtil.<PhoneYozoUiDialogToolsLoginBinding>inflate(inflater, com.syrotro.office.phone.R.layout.phone_yozo_ui_dialog_tools_login, null, false, component);
  }

  public static PhoneYozoUiDialogToolsLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PhoneYozoUiDialogToolsLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The lookup goes by layout id rather than by class, so the result is cast to this type.
    return (PhoneYozoUiDialogToolsLoginBinding)bind(component, view, com.syrotro.office.phone.R.layout.phone_yozo_ui_dialog_tools_login);
  }
}
