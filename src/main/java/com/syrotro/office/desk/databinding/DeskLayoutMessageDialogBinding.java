/*
 * Declares the bound views of the message dialog layout, two buttons and a text view. Its inflate
 * and bind entry points all resolve to the desk_layout_message_dialog layout id. The overloads
 * without a component fill in DataBindingUtil's default component. The overloads without a parent
 * inflate unattached with a null root.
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
 * Binding for the desk_layout_message_dialog layout: the views btnCancel, btnTrue, msgTv.
 */
public abstract class DeskLayoutMessageDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnCancel;

  @NonNull
  public final android.widget.Button btnTrue;

  @NonNull
  public final android.widget.TextView msgTv;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, and it is passed on
   * to ViewDataBinding.
   */
  protected DeskLayoutMessageDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnCancel, android.widget.Button btnTrue, android.widget.TextView msgTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnTrue = btnTrue;
    this.msgTv = msgTv;
  }

  @NonNull
  public static DeskLayoutMessageDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskLayoutMessageDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true, the inflated layout is added to root as part of inflation.
    return DataBindingUtil.<DeskLayoutMessageDialogBinding>inflate(inflater, com.syrotro.office.desk.R.layout.desk_layout_message_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static DeskLayoutMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskLayoutMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The parent is null and attachToRoot is false, so the caller must add the returned root view
    // to a parent itself.
    return DataBindingUtil.<DeskLayoutMessageDialogBinding>inflate(inflater, com.syrotro.office.desk.R.layout.desk_layout_message_dialog, null, false, component);
  }

  public static DeskLayoutMessageDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DeskLayoutMessageDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds a view that is already inflated. The cast holds only for a view inflated from this
    // layout.
    return (DeskLayoutMessageDialogBinding)bind(component, view, com.syrotro.office.desk.R.layout.desk_layout_message_dialog);
  }
}
