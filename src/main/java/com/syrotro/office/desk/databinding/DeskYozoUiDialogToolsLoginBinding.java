/*
 * Exposes the confirm and cancel buttons of the desk_yozo_ui_dialog_tools_login layout as final
 * fields. Static factories inflate that layout or wrap an existing root view. The short overloads
 * insert DataBindingUtil's default component and forward to the full ones. DataBindingUtil then
 * creates the subclass that finds both buttons and passes them to the protected constructor.
 */
package com.syrotro.office.desk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the desk_yozo_ui_dialog_tools_login layout: the views btnCancel, btnTrue.
 */
public abstract class DeskYozoUiDialogToolsLoginBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnCancel;

  @NonNull
  public final android.widget.Button btnTrue;

  /**
   * Both buttons arrive already found; the local field count is zero because the layout has
   * nothing to observe.
   */
  protected DeskYozoUiDialogToolsLoginBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnCancel, android.widget.Button btnTrue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnTrue = btnTrue;
  }

  @NonNull
  public static DeskYozoUiDialogToolsLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the inflated tree joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiDialogToolsLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DeskYozoUiDialogToolsLoginBinding>inflate(inflater, com.syrotro.office.desk.R.layout.desk_yozo_ui_dialog_tools_login, root, attachToRoot, component);
  }

  @NonNull
  public static DeskYozoUiDialogToolsLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiDialogToolsLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflated without a parent and not attached, so the caller places the returned root.
    return DataBindingUtil.<DeskYozoUiDialogToolsLoginBinding>inflate(inflater, com.syrotro.office.desk.R.layout.desk_yozo_ui_dialog_tools_login, null, false, component);
  }

  public static DeskYozoUiDialogToolsLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DeskYozoUiDialogToolsLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Only a root inflated from desk_yozo_ui_dialog_tools_login fits, because the layout id
    // chooses the binding class.
    return (DeskYozoUiDialogToolsLoginBinding)bind(component, view, com.syrotro.office.desk.R.layout.desk_yozo_ui_dialog_tools_login);
  }
}
