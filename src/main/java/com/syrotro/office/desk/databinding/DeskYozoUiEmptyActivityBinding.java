/*
 * Typed handle for the desk_yozo_ui_empty_activity layout, holding a single TitleBar variable
 * whose setter a subclass supplies. Every inflate overload ends in DataBindingUtil.inflate with
 * this layout's id and uses the default component when none is passed. bind wraps a view that is
 * already inflated.
 */
package com.syrotro.office.desk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the desk_yozo_ui_empty_activity layout: only the root view is mapped.
 */
public abstract class DeskYozoUiEmptyActivityBinding extends ViewDataBinding {
  /**
   * Null until setTitleBarListener stores a value; getTitleBarListener returns it unchanged.
   */
  @Bindable
  protected com.syrotro.office.home.vm.TitleBar mTitleBarListener;

  /**
   * Takes no view arguments; the subclass keeps the root itself.
   */
  protected DeskYozoUiEmptyActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract, so the subclass can mark its dirty bit and request a rebind as well as store the
   * value.
   */
  public abstract void setTitleBarListener(@Nullable com.syrotro.office.home.vm.TitleBar titleBarListener);

  @Nullable
  public com.syrotro.office.home.vm.TitleBar getTitleBarListener() {
    return mTitleBarListener;
  }

  @NonNull
  public static DeskYozoUiEmptyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, the same as the four-argument overload without a custom one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiEmptyActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DeskYozoUiEmptyActivityBinding>inflate(inflater, com.syrotro.office.desk.R.layout.desk_yozo_ui_empty_activity, root, attachToRoot, component);
  }

  @NonNull
  public static DeskYozoUiEmptyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiEmptyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflated without a parent and not attached, so the caller places the root view.
    return DataBindingUtil.<DeskYozoUiEmptyActivityBinding>inflate(inflater, com.syrotro.office.desk.R.layout.desk_yozo_ui_empty_activity, null, false, component);
  }

  public static DeskYozoUiEmptyActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DeskYozoUiEmptyActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes the view came from desk_yozo_ui_empty_activity.
    return (DeskYozoUiEmptyActivityBinding)bind(component, view, com.syrotro.office.desk.R.layout.desk_yozo_ui_empty_activity);
  }
}
