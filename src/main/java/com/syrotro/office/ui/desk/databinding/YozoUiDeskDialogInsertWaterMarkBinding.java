/*
 * Offers typed inflate and bind entry points for the insert-watermark dialog layout. Every
 * overload ends in DataBindingUtil with that layout id, using DataBindingUtil's default component
 * unless one is passed. inflate builds a fresh view tree, while bind wraps views that already
 * exist.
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
 * Binding for the yozo_ui_desk_dialog_insert_water_mark layout: the views btnCancel, btnClear, btnSave, deleteWaterMark, etWaterMark, rbTilt and 2 more.
 */
public abstract class YozoUiDeskDialogInsertWaterMarkBinding extends ViewDataBinding {
  protected YozoUiDeskDialogInsertWaterMarkBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    // Forwards the component, the root view and the observed field count to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static YozoUiDeskDialogInsertWaterMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and forwards the call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiDeskDialogInsertWaterMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Inflates under root, which also supplies the layout parameters of the inflated root view;
    // the tree is added to root only when attachToRoot is true.
    return DataBindingUtil.<YozoUiDeskDialogInsertWaterMarkBinding>inflate(inflater, com.syrotro.office.ui.desk.R.layout.yozo_ui_desk_dialog_insert_water_mark, root, attachToRoot, component);
  }

  @NonNull
  public static YozoUiDeskDialogInsertWaterMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiDeskDialogInsertWaterMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the root view gets no layout parameters from a parent and nothing is
    // attached.
    return DataBindingUtil.<YozoUiDeskDialogInsertWaterMarkBinding>inflate(inflater, com.syrotro.office.ui.desk.R.layout.yozo_ui_desk_dialog_insert_water_mark, null, false, component);
  }

  public static YozoUiDeskDialogInsertWaterMarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static YozoUiDeskDialogInsertWaterMarkBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Looks up the binding for an existing view by this layout's id and casts it to this type.
    return (YozoUiDeskDialogInsertWaterMarkBinding)bind(component, view, com.syrotro.office.ui.desk.R.layout.yozo_ui_desk_dialog_insert_water_mark);
  }
}
