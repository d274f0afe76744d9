/*
 * Holds typed handles to the convert-tools screen's two RecyclerViews and its back ImageView, with
 * static factories that inflate the layout or bind a view already inflated from it. Overloads
 * without a DataBindingComponent pass DataBindingUtil.getDefaultComponent() on, so each path ends
 * in one DataBindingUtil call with the layout id. YozoUiConvertToolsActivityBindingImpl supplies
 * the views through the constructor.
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
 * Binding for the yozo_ui_convert_tools_activity layout: the views gvConvertTools, ivBack, lvToolsImage.
 */
public abstract class YozoUiConvertToolsActivityBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView gvConvertTools;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView lvToolsImage;

  /**
   * Views arrive in the order gvConvertTools, ivBack, lvToolsImage, and the Impl passes array
   * slots 1, 2 and 3 in that order. Reordering these parameters means changing both places.
   */
  protected YozoUiConvertToolsActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView gvConvertTools, android.widget.ImageView ivBack, androidx.recyclerview.widget.RecyclerView lvToolsImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gvConvertTools = gvConvertTools;
    this.ivBack = ivBack;
    this.lvToolsImage = lvToolsImage;
  }

  @NonNull
  public static YozoUiConvertToolsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root or whether root only lends its
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiConvertToolsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<YozoUiConvertToolsActivityBinding>inflate(inflater, com.syrotro.office.phone.R.layout.yozo_ui_convert_tools_activity, root, attachToRoot, component);
  }

  @NonNull
  public static YozoUiConvertToolsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiConvertToolsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and false, the returned root is detached.
    return DataBindingUtil.<YozoUiConvertToolsActivityBinding>inflate(inflater, com.syrotro.office.phone.R.layout.yozo_ui_convert_tools_activity, null, false, component);
  }

  public static YozoUiConvertToolsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static YozoUiConvertToolsActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id selects the binding class; the cast assumes the view came from this layout.
    return (YozoUiConvertToolsActivityBinding)bind(component, view, com.syrotro.office.phone.R.layout.yozo_ui_convert_tools_activity);
  }
}
