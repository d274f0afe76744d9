/*
 * Abstract binding type for the welcome layout, whose only mapped view is the root. The inflate
 * and bind overloads without a component argument forward to their twins with DataBindingUtil's
 * default component. Those twins hand the desk_welcome resource to DataBindingUtil, which builds
 * the concrete binding.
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
 * Binding for the desk_welcome layout: only the root view is mapped.
 */
public abstract class DeskWelcomeBinding extends ViewDataBinding {
  protected DeskWelcomeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    // _localFieldCount is the observable slot count; the concrete binding for this layout passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DeskWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component comes from DataBindingUtil's global setting and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the view is added to root; otherwise root only provides layout
    // parameters.
    return DataBindingUtil.<DeskWelcomeBinding>inflate(inflater, com.syrotro.office.desk.R.layout.desk_welcome, root, attachToRoot, component);
  }

  @NonNull
  public static DeskWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent leaves the root detached and without container layout parameters.
    return DataBindingUtil.<DeskWelcomeBinding>inflate(inflater, com.syrotro.office.desk.R.layout.desk_welcome, null, false, component);
  }

  public static DeskWelcomeBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from desk_welcome without these factories.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DeskWelcomeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast holds only for views inflated from desk_welcome, because the binding class is
    // chosen by layout id.
    return (DeskWelcomeBinding)bind(component, view, com.syrotro.office.desk.R.layout.desk_welcome);
  }
}
