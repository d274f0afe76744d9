/*
 * Provides typed access to one Button and one TextView in the desk_yozo_ui_dialog_files_disable
 * layout. The inflate and bind overloads each hand that layout id to DataBindingUtil.
 * DataBindingUtil constructs the generated subclass, which locates both views and supplies them to
 * the protected constructor. Where no component argument is given, DataBindingUtil's default
 * component is used instead.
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
 * Binding for the desk_yozo_ui_dialog_files_disable layout: the views btnTrue, deleteContent.
 */
public abstract class DeskYozoUiDialogFilesDisableBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never reassigned, so it always refers to the same inflated
   * view.
   */
  @NonNull
  public final android.widget.Button btnTrue;

  @NonNull
  public final android.widget.TextView deleteContent;

  /**
   * btnTrue and deleteContent must come in this order, matching the subclass's casts of slots 1
   * and 2.
   */
  protected DeskYozoUiDialogFilesDisableBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnTrue, android.widget.TextView deleteContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTrue = btnTrue;
    this.deleteContent = deleteContent;
  }

  @NonNull
  public static DeskYozoUiDialogFilesDisableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and reuses the overload that inflates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiDialogFilesDisableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true the view joins root; when false, root only shapes the layout
    // parameters.
    return DataBindingUtil.<DeskYozoUiDialogFilesDisableBinding>inflate(inflater, com.syrotro.office.desk.R.layout.desk_yozo_ui_dialog_files_disable, root, attachToRoot, component);
  }

  @NonNull
  public static DeskYozoUiDialogFilesDisableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiDialogFilesDisableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is used, so root-level layout_ attributes are ignored and the view is not
    // attached.
    return DataBindingUtil.<DeskYozoUiDialogFilesDisableBinding>inflate(inflater, com.syrotro.office.desk.R.layout.desk_yozo_ui_dialog_files_disable, null, false, component);
  }

  public static DeskYozoUiDialogFilesDisableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DeskYozoUiDialogFilesDisableBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds a view inflated elsewhere; the cast relies on that view belonging to this layout.
    return (DeskYozoUiDialogFilesDisableBinding)bind(component, view, com.syrotro.office.desk.R.layout.desk_yozo_ui_dialog_files_disable);
  }
}
