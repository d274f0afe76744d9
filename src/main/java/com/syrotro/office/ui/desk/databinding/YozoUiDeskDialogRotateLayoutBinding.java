/*
 * Holds typed references to the rotate dialog's three views: two TextViews and a
 * CustomNumberPicker. The constructor assigns them once from a concrete subclass that finds them
 * by id. Each inflate overload reaches DataBindingUtil.inflate with this layout's resource id, and
 * a missing component is filled in with DataBindingUtil.getDefaultComponent(). The bind overloads
 * wrap a tree that was inflated elsewhere.
 */
package com.syrotro.office.ui.desk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the yozo_ui_desk_dialog_rotate_layout layout: the views yozoIdRotateCancle, yozoIdRotateOk, yozoIdRotateValue.
 */
public abstract class YozoUiDeskDialogRotateLayoutBinding extends ViewDataBinding {
  /**
   * The cancel and OK controls are plain TextViews, not Buttons, so any click handling must be
   * attached to these fields directly.
   */
  @NonNull
  public final android.widget.TextView yozoIdRotateCancle;

  @NonNull
  public final android.widget.TextView yozoIdRotateOk;

  /**
   * The picker is the custom number widget. Its bounds and initial value are not set in this
   * class.
   */
  @NonNull
  public final com.syrotro.widget.CustomNumberPicker yozoIdRotateValue;

  /**
   * The views arrive in the order cancel, ok, value, and the subclass must pass its mapped slots
   * in that same order.
   */
  protected YozoUiDeskDialogRotateLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.TextView yozoIdRotateCancle, android.widget.TextView yozoIdRotateOk, com.syrotro.widget.CustomNumberPicker yozoIdRotateValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.yozoIdRotateCancle = yozoIdRotateCancle;
    this.yozoIdRotateOk = yozoIdRotateOk;
    this.yozoIdRotateValue = yozoIdRotateValue;
  }

  @NonNull
  public static YozoUiDeskDialogRotateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default component and keeps the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiDeskDialogRotateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true and root is non-null, the inflated tree is added to root.
    // Otherwise root, if given, only supplies layout params.
    return DataBindingUtil.<YozoUiDeskDialogRotateLayoutBinding>inflate(inflater, com.syrotro.office.ui.desk.R.layout.yozo_ui_desk_dialog_rotate_layout, root, attachToRoot, component);
  }

  @NonNull
  public static YozoUiDeskDialogRotateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, through the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiDeskDialogRotateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the caller must add the returned root view to a container before it is
    // shown.
    return DataBindingUtil.<YozoUiDeskDialogRotateLayoutBinding>inflate(inflater, com.syrotro.office.ui.desk.R.layout.yozo_ui_desk_dialog_rotate_layout, null, false, component);
  }

  public static YozoUiDeskDialogRotateLayoutBinding bind(@NonNull View view) {
    // Binds an existing view through the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static YozoUiDeskDialogRotateLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must come from this layout. The cast assumes the runtime maps this layout id to
    // this binding type.
    return (YozoUiDeskDialogRotateLayoutBinding)bind(component, view, com.syrotro.office.ui.desk.R.layout.yozo_ui_desk_dialog_rotate_layout);
  }
}
