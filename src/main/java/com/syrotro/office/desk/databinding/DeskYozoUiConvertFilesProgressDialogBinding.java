/*
 * Abstract binding for desk_yozo_ui_convert_files_progress_dialog with no view fields and no
 * variables, so callers reach its views only through getRoot(). The static inflate and bind
 * methods pass the layout id to DataBindingUtil, which creates the concrete binding; overloads
 * without a component use DataBindingUtil's default one.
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
 * Binding for the desk_yozo_ui_convert_files_progress_dialog layout: the views btnCancel, btnOk, lvConvertFiles, tvConvertFilesTitle.
 */
public abstract class DeskYozoUiConvertFilesProgressDialogBinding extends ViewDataBinding {
  /**
   * Takes no views, because nothing in this layout is exposed as a field.
   */
  protected DeskYozoUiConvertFilesProgressDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DeskYozoUiConvertFilesProgressDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component, which may be null, and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiConvertFilesProgressDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot true adds the inflated root to root; false uses root, when non-null, only for
    // layout params.
    return DataBindingUtil.<DeskYozoUiConvertFilesProgressDialogBinding>inflate(inflater, com.syrotro.office.desk.R.layout.desk_yozo_ui_convert_files_progress_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static DeskYozoUiConvertFilesProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiConvertFilesProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null parent and false, so the returned root is detached and has no parent-derived
    // layout params.
    return DataBindingUtil.<DeskYozoUiConvertFilesProgressDialogBinding>inflate(inflater, com.syrotro.office.desk.R.layout.desk_yozo_ui_convert_files_progress_dialog, null, false, component);
  }

  public static DeskYozoUiConvertFilesProgressDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DeskYozoUiConvertFilesProgressDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Casts the result, so view must be the root of this dialog layout.
    return (DeskYozoUiConvertFilesProgressDialogBinding)bind(component, view, com.syrotro.office.desk.R.layout.desk_yozo_ui_convert_files_progress_dialog);
  }
}
