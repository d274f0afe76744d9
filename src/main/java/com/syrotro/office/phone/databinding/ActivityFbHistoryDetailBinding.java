/*
 * Base type for the activity_fb_history_detail layout, holding a bindable FbHistoryDetailVM in
 * mVm. getVm reads it, and setVm is left to the subclass, which stores it and schedules a rebind.
 * No views are public fields; the constructor passes only the root and the count of observed
 * fields. The inflate overloads go through DataBindingUtil.inflate with
 * R.layout.activity_fb_history_detail, using the default component when none is given, and bind
 * wraps an already inflated view.
 */
package com.syrotro.office.phone.databinding;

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
 * Binding for the activity_fb_history_detail layout: no view is public; the rows follow vm.
 */
public abstract class ActivityFbHistoryDetailBinding extends ViewDataBinding {
  /**
   * Written only through setVariable or setVm; getVm returns it as is, and it stays null until a
   * view model is set.
   */
  @Bindable
  protected com.syrotro.office.phone.ui.page.feedback.viewmodel.FbHistoryDetailVM mVm;

  protected ActivityFbHistoryDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores vm, marks it dirty and requests a rebind, so the six rows are redrawn from
   * the new view model.
   */
  public abstract void setVm(@Nullable com.syrotro.office.phone.ui.page.feedback.viewmodel.FbHistoryDetailVM vm);

  @Nullable
  public com.syrotro.office.phone.ui.page.feedback.viewmodel.FbHistoryDetailVM getVm() {
    return mVm;
  }

  @NonNull
  public static ActivityFbHistoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFbHistoryDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false, root is used only for the inflated view's layout parameters.
    return DataBindingUtil.<ActivityFbHistoryDetailBinding>inflate(inflater, com.syrotro.office.phone.R.layout.activity_fb_history_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFbHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFbHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the caller must add the returned root view to a container itself.
    return DataBindingUtil.<ActivityFbHistoryDetailBinding>inflate(inflater, com.syrotro.office.phone.R.layout.activity_fb_history_detail, null, false, component);
  }

  public static ActivityFbHistoryDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFbHistoryDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast holds only for a view inflated from activity_fb_history_detail, since the
    // implementation is chosen from that layout id.
    return (ActivityFbHistoryDetailBinding)bind(component, view, com.syrotro.office.phone.R.layout.activity_fb_history_detail);
  }
}
