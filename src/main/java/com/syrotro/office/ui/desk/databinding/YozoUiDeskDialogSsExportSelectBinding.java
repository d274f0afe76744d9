/*
 * Holds typed references to the spreadsheet export-select dialog's views: a confirm Button, two
 * RadioButtons and a RadioGroup. The constructor assigns each once, from views that a concrete
 * subclass finds by id. The inflate overloads reach DataBindingUtil.inflate with this layout's
 * resource id, using the default component when none is supplied. The bind overloads attach to a
 * tree that is already inflated. Callers read the radio state and set listeners through these
 * public fields.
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
 * Binding for the yozo_ui_desk_dialog_ss_export_select layout: the views btnSure, yozoUiAllTable, yozoUiCurrentTable, yozoUiRadio.
 */
public abstract class YozoUiDeskDialogSsExportSelectBinding extends ViewDataBinding {
  /**
   * The fields are final, so each binding instance always refers to the same views for its whole
   * life.
   */
  @NonNull
  public final android.widget.Button btnSure;

  /**
   * The two choices are separate RadioButton fields. Their checked state is read from them or from
   * the group.
   */
  @NonNull
  public final android.widget.RadioButton yozoUiAllTable;

  @NonNull
  public final android.widget.RadioButton yozoUiCurrentTable;

  /**
   * The RadioGroup is exposed on its own so callers can query or watch the checked id in one
   * place.
   */
  @NonNull
  public final android.widget.RadioGroup yozoUiRadio;

  /**
   * The parameter order is btnSure, all, current, radio, and the subclass passes its mapped slots
   * 1 to 4 in that order.
   */
  protected YozoUiDeskDialogSsExportSelectBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnSure, android.widget.RadioButton yozoUiAllTable, android.widget.RadioButton yozoUiCurrentTable, android.widget.RadioGroup yozoUiRadio) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSure = btnSure;
    this.yozoUiAllTable = yozoUiAllTable;
    this.yozoUiCurrentTable = yozoUiCurrentTable;
    this.yozoUiRadio = yozoUiRadio;
  }

  @NonNull
  public static YozoUiDeskDialogSsExportSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiDeskDialogSsExportSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Attaches to root only when attachToRoot is true and root is non-null. A non-null root also
    // provides layout params.
    return DataBindingUtil.<YozoUiDeskDialogSsExportSelectBinding>inflate(inflater, com.syrotro.office.ui.desk.R.layout.yozo_ui_desk_dialog_ss_export_select, root, attachToRoot, component);
  }

  @NonNull
  public static YozoUiDeskDialogSsExportSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates parentless, through the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiDeskDialogSsExportSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and false attach leave the returned root detached, so the caller places it,
    // for example as dialog content.
    return DataBindingUtil.<YozoUiDeskDialogSsExportSelectBinding>inflate(inflater, com.syrotro.office.ui.desk.R.layout.yozo_ui_desk_dialog_ss_export_select, null, false, component);
  }

  public static YozoUiDeskDialogSsExportSelectBinding bind(@NonNull View view) {
    // Binds an existing view through the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static YozoUiDeskDialogSsExportSelectBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast relies on the view having been inflated from this layout, so that the runtime
    // returns this binding type.
    return (YozoUiDeskDialogSsExportSelectBinding)bind(component, view, com.syrotro.office.ui.desk.R.layout.yozo_ui_desk_dialog_ss_export_select);
  }
}
