/*
 * Gives typed access to the two buttons, the edit text and the title text view of the
 * desk_yozo_ui_dialog_singel_delete layout. Static factories inflate the layout or bind an
 * existing view of it. Each short overload supplies DataBindingUtil's default component and
 * forwards to the long one. DataBindingUtil then creates the subclass that resolves the views and
 * fills these fields.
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
 * Binding for the desk_yozo_ui_dialog_singel_delete layout: the views btnCancel, btnTrue, et, title.
 */
public abstract class DeskYozoUiDialogSingelDeleteBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnCancel;

  @NonNull
  public final android.widget.Button btnTrue;

  @NonNull
  public final android.widget.EditText et;

  @NonNull
  public final android.widget.TextView title;

  /**
   * The subclass passes views it has already found, with zero local fields because nothing is
   * observed.
   */
  protected DeskYozoUiDialogSingelDeleteBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnCancel, android.widget.Button btnTrue, android.widget.EditText et, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnTrue = btnTrue;
    this.et = et;
    this.title = title;
  }

  @NonNull
  public static DeskYozoUiDialogSingelDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default-component form; with attachToRoot true the new tree is added under root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiDialogSingelDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DeskYozoUiDialogSingelDeleteBinding>inflate(inflater, com.syrotro.office.desk.R.layout.desk_yozo_ui_dialog_singel_delete, root, attachToRoot, component);
  }

  @NonNull
  public static DeskYozoUiDialogSingelDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiDialogSingelDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The tree is inflated without a parent and stays detached until the caller adds it.
    return DataBindingUtil.<DeskYozoUiDialogSingelDeleteBinding>inflate(inflater, com.syrotro.office.desk.R.layout.desk_yozo_ui_dialog_singel_delete, null, false, component);
  }

  public static DeskYozoUiDialogSingelDeleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DeskYozoUiDialogSingelDeleteBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Expects the root of a desk_yozo_ui_dialog_singel_delete tree, since the layout id determines
    // the binding built.
    return (DeskYozoUiDialogSingelDeleteBinding)bind(component, view, com.syrotro.office.desk.R.layout.desk_yozo_ui_dialog_singel_delete);
  }
}
