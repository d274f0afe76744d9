/*
 * Exposes two Buttons, two TextViews and a ProgressBar from the desk_yozo_ui_dialog_files_delete
 * layout as typed public fields. All inflate and bind overloads pass the same layout id to
 * DataBindingUtil. DataBindingUtil instantiates the generated subclass, which finds the five views
 * by id and passes them to the protected constructor in declaration order. Overloads lacking a
 * component argument supply DataBindingUtil's default component.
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
 * Binding for the desk_yozo_ui_dialog_files_delete layout: the views btnCancel, btnTrue, deleteContent, progressBar, tvContent.
 */
public abstract class DeskYozoUiDialogFilesDeleteBinding extends ViewDataBinding {
  /**
   * Final and set only in the constructor, like the other view fields, so it cannot be swapped
   * after binding.
   */
  @NonNull
  public final android.widget.Button btnCancel;

  @NonNull
  public final android.widget.Button btnTrue;

  @NonNull
  public final android.widget.TextView deleteContent;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.TextView tvContent;

  /**
   * The parameter order must match the order in which the subclass casts its binding slots 1 to 5.
   */
  protected DeskYozoUiDialogFilesDeleteBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnCancel, android.widget.Button btnTrue, android.widget.TextView deleteContent, android.widget.ProgressBar progressBar, android.widget.TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnTrue = btnTrue;
    this.deleteContent = deleteContent;
    this.progressBar = progressBar;
    this.tvContent = tvContent;
  }

  @NonNull
  public static DeskYozoUiDialogFilesDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and defers to the overload that does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiDialogFilesDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot true adds the view under root; false leaves it unattached, and root then only
    // provides layout parameters.
    return DataBindingUtil.<DeskYozoUiDialogFilesDeleteBinding>inflate(inflater, com.syrotro.office.desk.R.layout.desk_yozo_ui_dialog_files_delete, root, attachToRoot, component);
  }

  @NonNull
  public static DeskYozoUiDialogFilesDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiDialogFilesDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passing a null parent drops the XML root's layout_ attributes and returns a detached view.
    return DataBindingUtil.<DeskYozoUiDialogFilesDeleteBinding>inflate(inflater, com.syrotro.office.desk.R.layout.desk_yozo_ui_dialog_files_delete, null, false, component);
  }

  public static DeskYozoUiDialogFilesDeleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DeskYozoUiDialogFilesDeleteBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Creates the binding for a view that is already inflated; the cast presumes the view came
    // from this layout.
    return (DeskYozoUiDialogFilesDeleteBinding)bind(component, view, com.syrotro.office.desk.R.layout.desk_yozo_ui_dialog_files_delete);
  }
}
