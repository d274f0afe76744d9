/*
 * Abstract binding for the person info edit dialog layout, holding no view fields. Each inflate
 * and bind overload ends at DataBindingUtil with the desk_layout_person_info_edit_dialog layout
 * id. Overloads without a component use DataBindingUtil's default component.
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
 * Binding for the desk_layout_person_info_edit_dialog layout: only the root view is mapped.
 */
public abstract class DeskLayoutPersonInfoEditDialogBinding extends ViewDataBinding {
  /**
   * Only the root view and the observed field count reach ViewDataBinding, since there are no
   * child views to store.
   */
  protected DeskLayoutPersonInfoEditDialogBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DeskLayoutPersonInfoEditDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskLayoutPersonInfoEditDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The given component and parent are passed straight through, and attachToRoot decides whether
    // the inflated view joins root.
    return DataBindingUtil.<DeskLayoutPersonInfoEditDialogBinding>inflate(inflater, com.syrotro.office.desk.R.layout.desk_layout_person_info_edit_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static DeskLayoutPersonInfoEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskLayoutPersonInfoEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates unattached with no parent, so the caller must place the returned root view.
    return DataBindingUtil.<DeskLayoutPersonInfoEditDialogBinding>inflate(inflater, com.syrotro.office.desk.R.layout.desk_layout_person_info_edit_dialog, null, false, component);
  }

  public static DeskLayoutPersonInfoEditDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DeskLayoutPersonInfoEditDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The result is cast to this type, so the view must have been inflated from this layout.
    return (DeskLayoutPersonInfoEditDialogBinding)bind(component, view, com.syrotro.office.desk.R.layout.desk_layout_person_info_edit_dialog);
  }
}
