/*
 * Gives final fields for the two buttons, edit text and title of the
 * phone_yozo_ui_dialog_singel_delete layout, and static ways to obtain the binding. Inflate
 * overloads without a component fill in DataBindingUtil's default and forward to the overloads
 * with one, which call DataBindingUtil.inflate with this layout id. The library then builds the
 * concrete binding and passes the views it found to this constructor. bind covers a tree that is
 * already inflated.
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
 * Binding for the phone_yozo_ui_dialog_singel_delete layout: the views btnCancel, btnTrue, et, title.
 */
public abstract class PhoneYozoUiDialogSingelDeleteBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnCancel;

  @NonNull
  public final android.widget.Button btnTrue;

  @NonNull
  public final android.widget.EditText et;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Each view is stored once and stays final; _localFieldCount tells the base class how many
   * observable fields to track.
   */
  protected PhoneYozoUiDialogSingelDeleteBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnCancel, android.widget.Button btnTrue, android.widget.EditText et, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnTrue = btnTrue;
    this.et = et;
    this.title = title;
  }

  @NonNull
  public static PhoneYozoUiDialogSingelDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PhoneYozoUiDialogSingelDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the new view is added to root; either way the binding returned is for
    // the inflated layout.
    return DataBindingUtil.<PhoneYozoUiDialogSingelDeleteBinding>inflate(inflater, com.syrotro.office.phone.R.layout.phone_yozo_ui_dialog_singel_delete, root, attachToRoot, component);
  }

  @NonNull
  public static PhoneYozoUiDialogSingelDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PhoneYozoUiDialogSingelDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent leaves the view detached, so the caller must place it.
    return DataBindingUtil.<PhoneYozoUiDialogSingelDeleteBinding>inflate(inflater, com.syrotro.office.phone.R.layout.phone_yozo_ui_dialog_singel_delete, null, false, component);
  }

  public static PhoneYozoUiDialogSingelDeleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PhoneYozoUiDialogSingelDeleteBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast narrows the ViewDataBinding that the library returns for this layout id.
    return (PhoneYozoUiDialogSingelDeleteBinding)bind(component, view, com.syrotro.office.phone.R.layout.phone_yozo_ui_dialog_singel_delete);
  }
}
