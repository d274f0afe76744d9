/*
 * Wraps the desk_yozo_ui_fragment_host_all layout in a binding object. Every inflate overload ends
 * in DataBindingUtil.inflate with this layout's id. Every bind overload attaches to a view that
 * was already inflated from that layout. Overloads without a DataBindingComponent pass
 * DataBindingUtil.getDefaultComponent(), so they act like the matching component overload called
 * with the app-wide default.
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
 * Binding for the desk_yozo_ui_fragment_host_all layout: the views hostAllFragmentLayout.
 */
public abstract class DeskYozoUiFragmentHostAllBinding extends ViewDataBinding {
  /**
   * Takes no view references, because callers get no views from this binding. _localFieldCount is
   * the number of observables the concrete subclass tracks.
   */
  protected DeskYozoUiFragmentHostAllBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DeskYozoUiFragmentHostAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiFragmentHostAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Layout params for the inflated root come from root, even when attachToRoot is false. With
    // root null and attachToRoot false, this gives the same result as the two-argument form below.
    return DataBindingUtil.<DeskYozoUiFragmentHostAllBinding>inflate(inflater, com.syrotro.office.desk.R.layout.desk_yozo_ui_fragment_host_all, root, attachToRoot, component);
  }

  @NonNull
  public static DeskYozoUiFragmentHostAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiFragmentHostAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the root's layout_ attributes produce no parent params until the view is
    // added to a container.
    return DataBindingUtil.<DeskYozoUiFragmentHostAllBinding>inflate(inflater, com.syrotro.office.desk.R.layout.desk_yozo_ui_fragment_host_all, null, false, component);
  }

  public static DeskYozoUiFragmentHostAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DeskYozoUiFragmentHostAllBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of this layout. If it already carries a binding, DataBindingUtil
    // returns that binding instead of creating a second one.
    return (DeskYozoUiFragmentHostAllBinding)bind(component, view, com.syrotro.office.desk.R.layout.desk_yozo_ui_fragment_host_all);
  }
}
