/*
 * Holds typed references to the back ImageView and the list RecyclerView of
 * yozo_ui_sharemore_dialog, handed in by a subclass. It offers static factories that inflate that
 * layout or bind an existing view of it through DataBindingUtil. Factory overloads without a
 * component fall back to DataBindingUtil.getDefaultComponent() and forward to the overload that
 * takes one, and results are cast to this type.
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
 * Binding for the yozo_ui_sharemore_dialog layout: the views ivBack, lvSharelist.
 */
public abstract class YozoUiSharemoreDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView lvSharelist;

  /**
   * Stores the two views the subclass resolved; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected YozoUiSharemoreDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView ivBack, androidx.recyclerview.widget.RecyclerView lvSharelist) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.lvSharelist = lvSharelist;
  }

  @NonNull
  public static YozoUiSharemoreDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiSharemoreDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot true adds the tree to root; false with a root only takes layout parameters from
    // it.
    return DataBindingUtil.<YozoUiSharemoreDialogBinding>inflate(inflater, com.syrotro.office.phone.R.layout.yozo_ui_sharemore_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static YozoUiSharemoreDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiSharemoreDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is passed, so the caller must attach the returned root before it is shown.
    return DataBindingUtil.<YozoUiSharemoreDialogBinding>inflate(inflater, com.syrotro.office.phone.R.layout.yozo_ui_sharemore_dialog, null, false, component);
  }

  public static YozoUiSharemoreDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static YozoUiSharemoreDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast holds only for a view inflated from yozo_ui_sharemore_dialog.
    return (YozoUiSharemoreDialogBinding)bind(component, view, com.syrotro.office.phone.R.layout.yozo_ui_sharemore_dialog);
  }
}
