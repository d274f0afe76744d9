/*
 * Makes two Buttons, a RecyclerView and a TextView from the desk_yozo_ui_dialog_files_download
 * layout available as typed fields. Every inflate and bind overload sends that single layout id
 * through DataBindingUtil. DataBindingUtil creates the generated subclass, which resolves the four
 * views and passes them to the protected constructor. Overloads without a component argument
 * substitute DataBindingUtil's default component.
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
 * Binding for the desk_yozo_ui_dialog_files_download layout: the views btnCancel, btnTrue, recyclerView, tvContent.
 */
public abstract class DeskYozoUiDialogFilesDownloadBinding extends ViewDataBinding {
  /**
   * Assigned once during construction; the reference stays fixed for the binding's life.
   */
  @NonNull
  public final android.widget.Button btnCancel;

  @NonNull
  public final android.widget.Button btnTrue;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView tvContent;

  /**
   * The views must be passed in this order, which mirrors the subclass's casts of slots 1 to 4.
   */
  protected DeskYozoUiDialogFilesDownloadBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnCancel, android.widget.Button btnTrue, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnTrue = btnTrue;
    this.recyclerView = recyclerView;
    this.tvContent = tvContent;
  }

  @NonNull
  public static DeskYozoUiDialogFilesDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component and forwards to the inflating overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiDialogFilesDownloadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // If attachToRoot is true the result is added to root; otherwise root only lends layout
    // parameters.
    return DataBindingUtil.<DeskYozoUiDialogFilesDownloadBinding>inflate(inflater, com.syrotro.office.desk.R.layout.desk_yozo_ui_dialog_files_download, root, attachToRoot, component);
  }

  @NonNull
  public static DeskYozoUiDialogFilesDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiDialogFilesDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent means the XML root's layout_ attributes are not applied, and the view comes
    // back detached.
    return DataBindingUtil.<DeskYozoUiDialogFilesDownloadBinding>inflate(inflater, com.syrotro.office.desk.R.layout.desk_yozo_ui_dialog_files_download, null, false, component);
  }

  public static DeskYozoUiDialogFilesDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DeskYozoUiDialogFilesDownloadBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Builds a binding around an existing view; the cast expects a view from this layout.
    return (DeskYozoUiDialogFilesDownloadBinding)bind(component, view, com.syrotro.office.desk.R.layout.desk_yozo_ui_dialog_files_download);
  }
}
