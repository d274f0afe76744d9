/*
 * Holds typed references to the spreadsheet go-to dialog's views: two Buttons, an EditText for a
 * cell location, and a RecyclerView. Each is assigned once by the constructor, from views a
 * concrete subclass maps by id. Every inflate overload reaches DataBindingUtil.inflate with this
 * layout's resource id and defaults the component when none is given. The bind overloads wrap a
 * tree that is already inflated. Dialog code uses the public fields to read the typed location and
 * fill the list.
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
 * Binding for the yozo_ui_desk_dialog_ss_goto layout: the views btnCancel, btnSave, editTextCellLocation, recyclerviewLocation, textViewAddress.
 */
public abstract class YozoUiDeskDialogSsGotoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnCancel;

  @NonNull
  public final android.widget.Button btnSave;

  /**
   * The text field is exposed directly, and its content is read from it as plain text without any
   * parsing here.
   */
  @NonNull
  public final android.widget.EditText editTextCellLocation;

  /**
   * No adapter or layout manager is set here, so the list shows nothing until the caller sets
   * them.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerviewLocation;

  /**
   * Views are taken in the order cancel, save, location field, list, matching the subclass's slots
   * 1 to 4.
   */
  protected YozoUiDeskDialogSsGotoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnCancel, android.widget.Button btnSave, android.widget.EditText editTextCellLocation, androidx.recyclerview.widget.RecyclerView recyclerviewLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.editTextCellLocation = editTextCellLocation;
    this.recyclerviewLocation = recyclerviewLocation;
  }

  @NonNull
  public static YozoUiDeskDialogSsGotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component and keeps the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiDeskDialogSsGotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The tree is attached to root only when attachToRoot is true and root is non-null. A non-null
    // root supplies layout params either way.
    return DataBindingUtil.<YozoUiDeskDialogSsGotoBinding>inflate(inflater, com.syrotro.office.ui.desk.R.layout.yozo_ui_desk_dialog_ss_goto, root, attachToRoot, component);
  }

  @NonNull
  public static YozoUiDeskDialogSsGotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiDeskDialogSsGotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The root comes back detached, so the caller must add it to a container or dialog.
    return DataBindingUtil.<YozoUiDeskDialogSsGotoBinding>inflate(inflater, com.syrotro.office.ui.desk.R.layout.yozo_ui_desk_dialog_ss_goto, null, false, component);
  }

  public static YozoUiDeskDialogSsGotoBinding bind(@NonNull View view) {
    // Binds an already inflated view through the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static YozoUiDeskDialogSsGotoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of this layout for the runtime to return this binding type and for
    // the cast to hold.
    return (YozoUiDeskDialogSsGotoBinding)bind(component, view, com.syrotro.office.ui.desk.R.layout.yozo_ui_desk_dialog_ss_goto);
  }
}
