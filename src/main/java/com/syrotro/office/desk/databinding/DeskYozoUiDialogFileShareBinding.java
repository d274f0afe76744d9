/*
 * Gives callers typed handles to a RecyclerView and a TextView from the
 * desk_yozo_ui_dialog_file_share layout. Every static inflate and bind overload ends in
 * DataBindingUtil with that one layout resource. The library builds the concrete subclass, which
 * finds the views and passes them to the protected constructor, so the public fields are set
 * before any caller gets the object. Overloads without a component argument use DataBindingUtil's
 * default component.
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
 * Binding for the desk_yozo_ui_dialog_file_share layout: the views lvShare, yozoUiIdShareCancel.
 */
public abstract class DeskYozoUiDialogFileShareBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the already-inflated tree, so it refers to the same view for
   * the binding's whole life.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView lvShare;

  @NonNull
  public final android.widget.TextView yozoUiIdShareCancel;

  /**
   * Only subclasses call this; _localFieldCount sizes the base class's table of observed fields.
   */
  protected DeskYozoUiDialogFileShareBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView lvShare, android.widget.TextView yozoUiIdShareCancel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvShare = lvShare;
    this.yozoUiIdShareCancel = yozoUiIdShareCancel;
  }

  @NonNull
  public static DeskYozoUiDialogFileShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiDialogFileShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return DataBindingUtil.<DeskYozoUiDialogFileShareBinding>inflate(inflater, com.syrotro.office.desk.R.layout.desk_yozo_ui_dialog_file_share, root, attachToRoot, component);
  }

  @NonNull
  public static DeskYozoUiDialogFileShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiDialogFileShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, root-level layout_ attributes in the XML are dropped and the view is
    // returned unattached.
    return DataBindingUtil.<DeskYozoUiDialogFileShareBinding>inflate(inflater, com.syrotro.office.desk.R.layout.desk_yozo_ui_dialog_file_share, null, false, component);
  }

  public static DeskYozoUiDialogFileShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DeskYozoUiDialogFileShareBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps a view that is already inflated instead of creating one; the cast expects that view to
    // come from this layout.
    return (DeskYozoUiDialogFileShareBinding)bind(component, view, com.syrotro.office.desk.R.layout.desk_yozo_ui_dialog_file_share);
  }
}
