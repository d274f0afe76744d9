/*
 * Provides final fields for the two buttons, the RecyclerView and the text view of the
 * phone_yozo_ui_dialog_files_upload layout, plus static factories. Each inflate overload reaches
 * DataBindingUtil.inflate with this layout id. The short forms fill in the default component, or a
 * null parent with no attachment. DataBindingUtil builds the concrete binding, whose constructor
 * passes the found views up here. bind does the same for a tree that is already inflated.
 */
package com.syrotro.office.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the phone_yozo_ui_dialog_files_upload layout: the views btnCancel, btnTrue, recyclerView, tvContent.
 */
public abstract class PhoneYozoUiDialogFilesUploadBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnCancel;

  @NonNull
  public final android.widget.Button btnTrue;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView tvContent;

  /**
   * Fields are set once here and stay final; the subclass supplies them in slot order together
   * with a _localFieldCount of 0.
   */
  protected PhoneYozoUiDialogFilesUploadBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnCancel, android.widget.Button btnTrue, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnTrue = btnTrue;
    this.recyclerView = recyclerView;
    this.tvContent = tvContent;
  }

  @NonNull
  public static PhoneYozoUiDialogFilesUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is null unless one was set through DataBindingUtil, which the
    // @Nullable parameter allows.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PhoneYozoUiDialogFilesUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<PhoneYozoUiDialogFilesUploadBinding>inflate(inflater, com.syrotro.office.phone.R.layout.phone_yozo_ui_dialog_files_upload, root, attachToRoot, component);
  }

  @NonNull
  public static PhoneYozoUiDialogFilesUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PhoneYozoUiDialogFilesUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and attachToRoot false leave the view detached; the caller must add it to a
    // hierarchy.
    return DataBindingUtil.<PhoneYozoUiDialogFilesUploadBinding>inflate(inflater, com.syrotro.office.phone.R.layout.phone_yozo_ui_dialog_files_upload, null, false, component);
  }

  public static PhoneYozoUiDialogFilesUploadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PhoneYozoUiDialogFilesUploadBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast narrows the library's ViewDataBinding result.
    return (PhoneYozoUiDialogFilesUploadBinding)bind(component, view, com.syrotro.office.phone.R.layout.phone_yozo_ui_dialog_files_upload);
  }
}
