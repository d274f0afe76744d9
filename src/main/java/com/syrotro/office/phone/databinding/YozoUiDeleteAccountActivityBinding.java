/*
 * Gives a typed binding for the delete-account activity layout that exposes no view fields, only
 * the root and the static factories. Overloads without a DataBindingComponent pass
 * DataBindingUtil.getDefaultComponent() to their counterparts, so each path reaches one
 * DataBindingUtil call with the layout id.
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
 * Binding for the yozo_ui_delete_account_activity layout: the views hostDeleteAccountFragmentLayout.
 */
public abstract class YozoUiDeleteAccountActivityBinding extends ViewDataBinding {
  /**
   * Takes only the component, the root and the local field count, since no child view is held as a
   * field.
   */
  protected YozoUiDeleteAccountActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static YozoUiDeleteAccountActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root is used only for
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiDeleteAccountActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<YozoUiDeleteAccountActivityBinding>inflate(inflater, com.syrotro.office.phone.R.layout.yozo_ui_delete_account_activity, root, attachToRoot, component);
  }

  @NonNull
  public static YozoUiDeleteAccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiDeleteAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and false give a detached root.
    return DataBindingUtil.<YozoUiDeleteAccountActivityBinding>inflate(inflater, com.syrotro.office.phone.R.layout.yozo_ui_delete_account_activity, null, false, component);
  }

  public static YozoUiDeleteAccountActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static YozoUiDeleteAccountActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes the view was inflated from yozo_ui_delete_account_activity.
    return (YozoUiDeleteAccountActivityBinding)bind(component, view, com.syrotro.office.phone.R.layout.yozo_ui_delete_account_activity);
  }
}
