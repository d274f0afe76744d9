/*
 * Gives typed access to the hint and title TextViews of the item_account_delete_check_response
 * layout, plus static factories that create or attach this binding. Every inflate overload ends in
 * DataBindingUtil.inflate with this layout id. Both bind overloads end in ViewDataBinding.bind
 * with the same id. DataBindingUtil decides which concrete class is built, so the casts here
 * depend on its mapping for this layout. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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
 * Binding for the item_account_delete_check_response layout: the views hint, title.
 */
public abstract class ItemAccountDeleteCheckResponseBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView hint;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Only stores views the subclass has already found; _localFieldCount goes to ViewDataBinding,
   * which sizes its tracking of observable fields from it.
   */
  protected ItemAccountDeleteCheckResponseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.TextView hint, android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hint = hint;
    this.title = title;
  }

  @NonNull
  public static ItemAccountDeleteCheckResponseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAccountDeleteCheckResponseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ItemAccountDeleteCheckResponseBinding>inflate(inflater, com.syrotro.office.phone.R.layout.item_account_delete_check_response, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAccountDeleteCheckResponseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAccountDeleteCheckResponseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and unattached, so the root gets no container layout parameters and
    // the caller must add it to a parent.
    return DataBindingUtil.<ItemAccountDeleteCheckResponseBinding>inflate(inflater, com.syrotro.office.phone.R.layout.item_account_delete_check_response, null, false, component);
  }

  public static ItemAccountDeleteCheckResponseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAccountDeleteCheckResponseBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must come from item_account_delete_check_response, because the result of the
    // generic bind is cast to this type.
    return (ItemAccountDeleteCheckResponseBinding)bind(component, view, com.syrotro.office.phone.R.layout.item_account_delete_check_response);
  }
}
