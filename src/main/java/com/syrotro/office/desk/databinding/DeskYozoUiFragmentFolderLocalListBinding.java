/*
 * Typed handle for the desk_yozo_ui_fragment_folder_local_list layout, which declares no
 * variables. Every inflate overload ends in DataBindingUtil.inflate with this layout's id and uses
 * the default component when none is passed. bind wraps a view already inflated from that layout.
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
 * Binding for the desk_yozo_ui_fragment_folder_local_list layout: only the root view is mapped.
 */
public abstract class DeskYozoUiFragmentFolderLocalListBinding extends ViewDataBinding {
  /**
   * Receives zero local fields from the subclass.
   */
  protected DeskYozoUiFragmentFolderLocalListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * attachToRoot is handed through to the inflater, so true adds the new views to root.
   */
  @NonNull
  public static DeskYozoUiFragmentFolderLocalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, as the four-argument overload does without one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiFragmentFolderLocalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DeskYozoUiFragmentFolderLocalListBinding>inflate(inflater, com.syrotro.office.desk.R.layout.desk_yozo_ui_fragment_folder_local_list, root, attachToRoot, component);
  }

  @NonNull
  public static DeskYozoUiFragmentFolderLocalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiFragmentFolderLocalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and not attached, so the caller must add the root view.
    return DataBindingUtil.<DeskYozoUiFragmentFolderLocalListBinding>inflate(inflater, com.syrotro.office.desk.R.layout.desk_yozo_ui_fragment_folder_local_list, null, false, component);
  }

  public static DeskYozoUiFragmentFolderLocalListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DeskYozoUiFragmentFolderLocalListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes the view came from desk_yozo_ui_fragment_folder_local_list.
    return (DeskYozoUiFragmentFolderLocalListBinding)bind(component, view, com.syrotro.office.desk.R.layout.desk_yozo_ui_fragment_folder_local_list);
  }
}
