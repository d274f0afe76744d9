/*
 * Wraps the desk_yozo_ui_fragment_host_cloud layout in a binding object. Every inflate overload
 * reaches DataBindingUtil.inflate with this layout's id. Every bind overload attaches to a view
 * already inflated from it. Overloads that take no DataBindingComponent use
 * DataBindingUtil.getDefaultComponent(), so they behave like the component overloads called with
 * the default set for the whole app.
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
 * Binding for the desk_yozo_ui_fragment_host_cloud layout: the views hostCloudFragmentLayout.
 */
public abstract class DeskYozoUiFragmentHostCloudBinding extends ViewDataBinding {
  /**
   * Receives no view references, because this binding exposes no views to callers.
   * _localFieldCount tells the base class how many observables the subclass will register.
   */
  protected DeskYozoUiFragmentHostCloudBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DeskYozoUiFragmentHostCloudBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiFragmentHostCloudBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Even when attachToRoot is false, root still supplies the layout params for the inflated
    // view.
    return DataBindingUtil.<DeskYozoUiFragmentHostCloudBinding>inflate(inflater, com.syrotro.office.desk.R.layout.desk_yozo_ui_fragment_host_cloud, root, attachToRoot, component);
  }

  @NonNull
  public static DeskYozoUiFragmentHostCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiFragmentHostCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent means the root gets no parent layout params until it is added to a container.
    return DataBindingUtil.<DeskYozoUiFragmentHostCloudBinding>inflate(inflater, com.syrotro.office.desk.R.layout.desk_yozo_ui_fragment_host_cloud, null, false, component);
  }

  public static DeskYozoUiFragmentHostCloudBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DeskYozoUiFragmentHostCloudBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view has to be the root of this layout. A view that is already bound returns its
    // existing binding instead of a new one.
    return (DeskYozoUiFragmentHostCloudBinding)bind(component, view, com.syrotro.office.desk.R.layout.desk_yozo_ui_fragment_host_cloud);
  }
}
