/*
 * Wraps desk_yozo_ui_fragment_host_star in a binding that exposes one view to callers, the
 * FrameLayout hostStarFragmentLayout. A concrete subclass maps the inflated views and hands that
 * FrameLayout to the constructor. The inflate overloads all reach DataBindingUtil.inflate with
 * this layout's id. The bind overloads attach to a view that was already inflated from the layout.
 * Overloads without a DataBindingComponent use DataBindingUtil.getDefaultComponent().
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
 * Binding for the desk_yozo_ui_fragment_host_star layout: the views hostStarFragmentLayout.
 */
public abstract class DeskYozoUiFragmentHostStarBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor, so it refers to the same FrameLayout for as long
   * as the binding lives.
   */
  @NonNull
  public final android.widget.FrameLayout hostStarFragmentLayout;

  /**
   * The subclass passes the FrameLayout it found while mapping the layout. The base class stores
   * the component and root, and reserves _localFieldCount observable slots.
   */
  protected DeskYozoUiFragmentHostStarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout hostStarFragmentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hostStarFragmentLayout = hostStarFragmentLayout;
  }

  @NonNull
  public static DeskYozoUiFragmentHostStarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiFragmentHostStarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // root provides layout params for the inflated view even when attachToRoot is false.
    return DataBindingUtil.<DeskYozoUiFragmentHostStarBinding>inflate(inflater, com.syrotro.office.desk.R.layout.desk_yozo_ui_fragment_host_star, root, attachToRoot, component);
  }

  @NonNull
  public static DeskYozoUiFragmentHostStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiFragmentHostStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Without a parent, the root has no parent layout params until it is added somewhere.
    return DataBindingUtil.<DeskYozoUiFragmentHostStarBinding>inflate(inflater, com.syrotro.office.desk.R.layout.desk_yozo_ui_fragment_host_star, null, false, component);
  }

  public static DeskYozoUiFragmentHostStarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DeskYozoUiFragmentHostStarBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be this layout's root. If it is already bound, its existing binding is
    // returned instead of a new one, together with the same hostStarFragmentLayout.
    return (DeskYozoUiFragmentHostStarBinding)bind(component, view, com.syrotro.office.desk.R.layout.desk_yozo_ui_fragment_host_star);
  }
}
