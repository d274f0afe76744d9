/*
 * Exposes the two buttons, the edit text and the file name text view of the
 * desk_yozo_ui_dialog_offer_convert_password layout as final fields. It also supplies static
 * factories to inflate that layout or wrap an existing root view. The short overloads add
 * DataBindingUtil's default component and forward to the full ones. DataBindingUtil then selects
 * the subclass that looks up the views and calls the protected constructor.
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
 * Binding for the desk_yozo_ui_dialog_offer_convert_password layout: the views btnCancel, btnTrue, et, fileName.
 */
public abstract class DeskYozoUiDialogOfferConvertPasswordBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnCancel;

  @NonNull
  public final android.widget.Button btnTrue;

  @NonNull
  public final android.widget.EditText et;

  @NonNull
  public final android.widget.TextView fileName;

  /**
   * The subclass hands in views already located in the tree, with a local field count of zero
   * because nothing is observed.
   */
  protected DeskYozoUiDialogOfferConvertPasswordBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnCancel, android.widget.Button btnTrue, android.widget.EditText et, android.widget.TextView fileName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnTrue = btnTrue;
    this.et = et;
    this.fileName = fileName;
  }

  @NonNull
  public static DeskYozoUiDialogOfferConvertPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. root may be null, and with attachToRoot true the new tree
    // becomes a child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiDialogOfferConvertPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DeskYozoUiDialogOfferConvertPasswordBinding>inflate(inflater, com.syrotro.office.desk.R.layout.desk_yozo_ui_dialog_offer_convert_password, root, attachToRoot, component);
  }

  @NonNull
  public static DeskYozoUiDialogOfferConvertPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiDialogOfferConvertPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached, with no parent, so attaching the returned root is up to the caller.
    return DataBindingUtil.<DeskYozoUiDialogOfferConvertPasswordBinding>inflate(inflater, com.syrotro.office.desk.R.layout.desk_yozo_ui_dialog_offer_convert_password, null, false, component);
  }

  public static DeskYozoUiDialogOfferConvertPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DeskYozoUiDialogOfferConvertPasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Works only on a view inflated from this layout, since the layout id passed here decides
    // which binding is built.
    return (DeskYozoUiDialogOfferConvertPasswordBinding)bind(component, view, com.syrotro.office.desk.R.layout.desk_yozo_ui_dialog_offer_convert_password);
  }
}
