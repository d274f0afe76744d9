/*
 * Base binding for the file move dialog. It exposes twelve views, including a nested
 * PhoneYozoErrorLayoutBinding for the error view, and has no variables. The concrete subclass
 * finds the views and passes them to the constructor, which stores each in a final field. The
 * static inflate and bind methods route through DataBindingUtil with the layout id.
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
 * Binding for the phone_yozo_ui_dialog_file_move layout: the views editFileName, errorLayout, fileType, folder, list, llOptsSub and 6 more.
 */
public abstract class PhoneYozoUiDialogFileMoveBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText editFileName;

  /**
   * This is the binding of the included error layout rather than a view; its errorContent and
   * retryAction are reached through it.
   */
  @NonNull
  public final com.syrotro.office.phone.databinding.PhoneYozoErrorLayoutBinding errorLayout;

  @NonNull
  public final android.widget.EditText fileType;

  @NonNull
  public final com.syrotro.office.home.widget.AutoLinefeedLayout folder;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView list;

  @NonNull
  public final android.widget.LinearLayout llOptsSub;

  @NonNull
  public final android.widget.TextView optCancel;

  @NonNull
  public final android.widget.TextView optNewFolder;

  @NonNull
  public final android.widget.TextView optOk;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.ProgressBar progressView;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * Parameters arrive in the same order as the fields, and the subclass casts each slot of its
   * bindings array to the matching type, so reordering one side needs the other changed too.
   */
  protected PhoneYozoUiDialogFileMoveBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.EditText editFileName, com.syrotro.office.phone.databinding.PhoneYozoErrorLayoutBinding errorLayout, android.widget.EditText fileType, com.syrotro.office.home.widget.AutoLinefeedLayout folder, androidx.recyclerview.widget.RecyclerView list, android.widget.LinearLayout llOptsSub, android.widget.TextView optCancel, android.widget.TextView optNewFolder, android.widget.TextView optOk, android.widget.ProgressBar progressBar, android.widget.ProgressBar progressView, android.widget.TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editFileName = editFileName;
    this.errorLayout = errorLayout;
    // Registers the included binding as a child of this one, so a rebind the child requests is
    // routed through this binding.
    setContainedBinding(this.errorLayout);
    this.fileType = fileType;
    this.folder = folder;
    this.list = list;
    this.llOptsSub = llOptsSub;
    this.optCancel = optCancel;
    this.optNewFolder = optNewFolder;
    this.optOk = optOk;
    this.progressBar = progressBar;
    this.progressView = progressView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PhoneYozoUiDialogFileMoveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned root view is
   * not added to it.
   */
  @NonNull
  public static PhoneYozoUiDialogFileMoveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<PhoneYozoUiDialogFileMoveBinding>inflate(inflater, com.syrotro.office.phone.R.layout.phone_yozo_ui_dialog_file_move, root, attachToRoot, component);
  }

  @NonNull
  public static PhoneYozoUiDialogFileMoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent; the caller places the returned root view itself.
   */
  @NonNull
  public static PhoneYozoUiDialogFileMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<PhoneYozoUiDialogFileMoveBinding>inflate(inflater, com.syrotro.office.phone.R.layout.phone_yozo_ui_dialog_file_move, null, false, component);
  }

  public static PhoneYozoUiDialogFileMoveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout; the cast fails if DataBindingUtil builds a
   * binding of another type.
   */
  public static PhoneYozoUiDialogFileMoveBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (PhoneYozoUiDialogFileMoveBinding)bind(component, view, com.syrotro.office.phone.R.layout.phone_yozo_ui_dialog_file_move);
  }
}
