/*
 * Gives typed access to the five views of the convert-files progress dialog layout and creates or
 * attaches that binding. Every inflate overload ends in DataBindingUtil.inflate with the dialog
 * layout id, and a missing binding component is filled with DataBindingUtil's default. Both bind
 * overloads end in ViewDataBinding's protected bind with the same id.
 * YozoUiConvertFilesProgressDialogBindingImpl supplies the actual view objects through the
 * protected constructor.
 */
package com.syrotro.office.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrotro.office.phone.R;

import emo.ss.beans.tabbar.MaxRecyclerView;

public abstract class YozoUiConvertFilesProgressDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final LinearLayout llConvertFilesTitle;

  /**
   * Typed as MaxRecyclerView rather than plain RecyclerView, so that class's own methods are
   * reachable without a cast.
   */
  @NonNull
  public final MaxRecyclerView lvConvertFiles;

  @NonNull
  public final TextView tvConvertFilesTitle;

  /**
   * Each field is final and assigned exactly once here, so views must arrive in parameter order.
   * _localFieldCount is the number of observed fields, handed on unchanged to ViewDataBinding.
   */
  protected YozoUiConvertFilesProgressDialogBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView btnCancel, TextView btnOk, LinearLayout llConvertFilesTitle,
      MaxRecyclerView lvConvertFiles, TextView tvConvertFilesTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.llConvertFilesTitle = llConvertFilesTitle;
    this.lvConvertFiles = lvConvertFiles;
    this.tvConvertFilesTitle = tvConvertFilesTitle;
  }

  @NonNull
  public static YozoUiConvertFilesProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated dialog root is added to root; with false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiConvertFilesProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and has no parent layout params until the
    // caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiConvertFilesProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (YozoUiConvertFilesProgressDialogBinding)DataBindingUtil.inflate(inflater, R.layout.yozo_ui_convert_files_progress_dialog, null, false, bindingComponent);
  }

  @NonNull
  public static YozoUiConvertFilesProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (YozoUiConvertFilesProgressDialogBinding)DataBindingUtil.inflate(inflater, R.layout.yozo_ui_convert_files_progress_dialog, root, attachToRoot, bindingComponent);
  }

  public static YozoUiConvertFilesProgressDialogBinding bind(@NonNull View view) {
    // Expects a view already inflated from this dialog layout; the default component fills the
    // missing argument.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static YozoUiConvertFilesProgressDialogBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (YozoUiConvertFilesProgressDialogBinding)bind(bindingComponent, view, R.layout.yozo_ui_convert_files_progress_dialog);
  }
}
