/*
 * Abstract binding type for the search-center actions layout. Each static bind or inflate overload
 * fills in the default DataBindingComponent or a null parent, then delegates to DataBindingUtil or
 * ViewDataBinding with R.layout.desk_yozo_ui_search_center_actions_layout and casts the result to
 * this type.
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

import com.syrotro.office.desk.R;

public abstract class DeskYozoUiSearchCenterActionsLayoutBinding extends ViewDataBinding {

  protected DeskYozoUiSearchCenterActionsLayoutBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static DeskYozoUiSearchCenterActionsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DeskYozoUiSearchCenterActionsLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast relies on the view having been inflated from this layout, because the binding found
    // for it is created for that layout id.
    return (DeskYozoUiSearchCenterActionsLayoutBinding) bind(component, view, R.layout.desk_yozo_ui_search_center_actions_layout);
  }

  @NonNull
  public static DeskYozoUiSearchCenterActionsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiSearchCenterActionsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Takes the parent for layout parameters, and attaches to it only when attachToParent is true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiSearchCenterActionsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable DataBindingComponent component) {
    return (DeskYozoUiSearchCenterActionsLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.desk_yozo_ui_search_center_actions_layout, parent, attachToParent, component);
  }

  @NonNull
  public static DeskYozoUiSearchCenterActionsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // With no parent and no attaching, the caller must add the returned binding's root view to a
    // container itself.
    return (DeskYozoUiSearchCenterActionsLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.desk_yozo_ui_search_center_actions_layout, null, false, component);
  }
}
