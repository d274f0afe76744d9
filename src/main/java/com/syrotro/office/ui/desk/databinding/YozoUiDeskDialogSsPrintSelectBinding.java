/*
 * Holds typed references to the spreadsheet print-select dialog's views: a confirm Button, a
 * RadioGroup and three RadioButtons. It has the same shape as the export-select binding, plus a
 * third choice for a selected range. The constructor assigns each view once, from instances that a
 * concrete subclass maps by id. The inflate overloads reach DataBindingUtil.inflate with this
 * layout's resource id, with the component defaulting through
 * DataBindingUtil.getDefaultComponent(). The bind overloads wrap an inflated tree instead.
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
 * Binding for the yozo_ui_desk_dialog_ss_print_select layout: the views btnSure, yozoUiAllTable, yozoUiCurrentTable, yozoUiRadio, yozoUiSelectRange.
 */
public abstract class YozoUiDeskDialogSsPrintSelectBinding extends ViewDataBinding {
  /**
   * These are public, final references, so the dialog reads the chosen option and sets listeners
   * on the same view instances for the binding's whole life.
   */
  @NonNull
  public final android.widget.Button btnSure;

  @NonNull
  public final android.widget.RadioButton yozoUiAllTable;

  @NonNull
  public final android.widget.RadioButton yozoUiCurrentTable;

  /**
   * The group is exposed so the checked option can be read as a single id rather than by testing
   * each button.
   */
  @NonNull
  public final android.widget.RadioGroup yozoUiRadio;

  /**
   * The third choice is declared after the group, and it is passed last to the constructor.
   */
  @NonNull
  public final android.widget.RadioButton yozoUiSelectRange;

  /**
   * The order is btnSure, all, current, radio, selectRange, and the subclass's slots 1 to 5 must
   * be passed in exactly this sequence.
   */
  protected YozoUiDeskDialogSsPrintSelectBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnSure, android.widget.RadioButton yozoUiAllTable, android.widget.RadioButton yozoUiCurrentTable, android.widget.RadioGroup yozoUiRadio, android.widget.RadioButton yozoUiSelectRange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSure = btnSure;
    this.yozoUiAllTable = yozoUiAllTable;
    this.yozoUiCurrentTable = yozoUiCurrentTable;
    this.yozoUiRadio = yozoUiRadio;
    this.yozoUiSelectRange = yozoUiSelectRange;
  }

  @NonNull
  public static YozoUiDeskDialogSsPrintSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Resolves the default component and keeps the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiDeskDialogSsPrintSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // If attachToRoot is true and root is non-null, the tree is added to root. A non-null root
    // still provides layout params otherwise.
    return DataBindingUtil.<YozoUiDeskDialogSsPrintSelectBinding>inflate(inflater, com.syrotro.office.ui.desk.R.layout.yozo_ui_desk_dialog_ss_print_select, root, attachToRoot, component);
  }

  @NonNull
  public static YozoUiDeskDialogSsPrintSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiDeskDialogSsPrintSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The returned root is detached, so the caller must place it before it can be shown.
    return DataBindingUtil.<YozoUiDeskDialogSsPrintSelectBinding>inflate(inflater, com.syrotro.office.ui.desk.R.layout.yozo_ui_desk_dialog_ss_print_select, null, false, component);
  }

  public static YozoUiDeskDialogSsPrintSelectBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static YozoUiDeskDialogSsPrintSelectBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast holds only when the view came from this layout, so that the runtime resolves this
    // binding type.
    return (YozoUiDeskDialogSsPrintSelectBinding)bind(component, view, com.syrotro.office.ui.desk.R.layout.yozo_ui_desk_dialog_ss_print_select);
  }
}
