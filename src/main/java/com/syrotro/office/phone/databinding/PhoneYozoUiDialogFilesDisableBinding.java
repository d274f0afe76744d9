/*
 * Gives typed access to the views of the phone_yozo_ui_dialog_files_disable layout and static ways
 * to get a binding for it. The inflate overloads without a component fill in DataBindingUtil's
 * default one and forward to the overloads that take one. Those pass the layout id to
 * DataBindingUtil, which creates the concrete binding and hands the views it found to this
 * constructor. The bind pair does the same for a tree that is already inflated.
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
 * Binding for the phone_yozo_ui_dialog_files_disable layout: the views btnTrue, deleteContent.
 */
public abstract class PhoneYozoUiDialogFilesDisableBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button btnTrue;

  @NonNull
  public final android.widget.TextView deleteContent;

  /**
   * _localFieldCount is the number of observable fields the subclass will watch; the shown
   * subclass passes 0.
   */
  protected PhoneYozoUiDialogFilesDisableBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.Button btnTrue, android.widget.TextView deleteContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTrue = btnTrue;
    this.deleteContent = deleteContent;
  }

  @NonNull
  public static PhoneYozoUiDialogFilesDisableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PhoneYozoUiDialogFilesDisableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<PhoneYozoUiDialogFilesDisableBinding>inflate(inflater, com.syrotro.office.phone.R.layout.phone_yozo_ui_dialog_files_disable, root, attachToRoot, component);
  }

  @NonNull
  public static PhoneYozoUiDialogFilesDisableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PhoneYozoUiDialogFilesDisableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false the new view is left unattached, so the caller
    // must add it to a hierarchy itself.
    return DataBindingUtil.<PhoneYozoUiDialogFilesDisableBinding>inflate(inflater, com.syrotro.office.phone.R.layout.phone_yozo_ui_dialog_files_disable, null, false, component);
  }

  public static PhoneYozoUiDialogFilesDisableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PhoneYozoUiDialogFilesDisableBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id tells the library which binding class to build; the cast narrows its
    // ViewDataBinding result.
    return (PhoneYozoUiDialogFilesDisableBinding)bind(component, view, com.syrotro.office.phone.R.layout.phone_yozo_ui_dialog_files_disable);
  }
}
