/*
 * Holds typed references to thirteen views of yozo_ui_myinfochange_activity, handed in by a
 * subclass: text views, relative layouts and a TopModule toolbar. It also keeps the bound view
 * model and offers static factories that inflate or bind that layout. Factory overloads without a
 * component use DataBindingUtil.getDefaultComponent() and forward to the full form. A subclass
 * must implement setViewModel, which stores into mViewModel, and getViewModel returns that field.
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
 * Binding for the yozo_ui_myinfochange_activity layout: the views rootView, tvMyinfoName, tvMyinfoAccount, tvMyinfoEmail, toolbar, rlMyinfoName and 8 more.
 */
public abstract class YozoUiMyinfochangeActivityBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView delete;

  @NonNull
  public final android.widget.RelativeLayout rlMyinfoBirthday;

  @NonNull
  public final android.widget.RelativeLayout rlMyinfoEmail;

  @NonNull
  public final android.widget.RelativeLayout rlMyinfoGender;

  @NonNull
  public final android.widget.RelativeLayout rlMyinfoName;

  @NonNull
  public final android.widget.RelativeLayout rlMyinfoPhone;

  @NonNull
  public final com.syrotro.office_template.widget.TopModule toolbar;

  @NonNull
  public final android.widget.TextView tvMyinfoAccount;

  @NonNull
  public final android.widget.TextView tvMyinfoBirthday;

  @NonNull
  public final android.widget.TextView tvMyinfoEmail;

  @NonNull
  public final android.widget.TextView tvMyinfoGender;

  @NonNull
  public final android.widget.TextView tvMyinfoName;

  @NonNull
  public final android.widget.TextView viewLoginOut;

  @Bindable
  protected com.syrotro.office.home.vm.EditMineViewModel mViewModel;

  /**
   * Parameters arrive in alphabetical order of field name and must be passed in exactly that
   * order. Several share a type, for example five RelativeLayouts and six TextViews, so a swap
   * would still compile but put the wrong view in a field.
   */
  protected YozoUiMyinfochangeActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.TextView delete, android.widget.RelativeLayout rlMyinfoBirthday, android.widget.RelativeLayout rlMyinfoEmail, android.widget.RelativeLayout rlMyinfoGender, android.widget.RelativeLayout rlMyinfoName, android.widget.RelativeLayout rlMyinfoPhone, com.syrotro.office_template.widget.TopModule toolbar, android.widget.TextView tvMyinfoAccount, android.widget.TextView tvMyinfoBirthday, android.widget.TextView tvMyinfoEmail, android.widget.TextView tvMyinfoGender, android.widget.TextView tvMyinfoName, android.widget.TextView viewLoginOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
    this.rlMyinfoBirthday = rlMyinfoBirthday;
    this.rlMyinfoEmail = rlMyinfoEmail;
    this.rlMyinfoGender = rlMyinfoGender;
    this.rlMyinfoName = rlMyinfoName;
    this.rlMyinfoPhone = rlMyinfoPhone;
    this.toolbar = toolbar;
    this.tvMyinfoAccount = tvMyinfoAccount;
    this.tvMyinfoBirthday = tvMyinfoBirthday;
    this.tvMyinfoEmail = tvMyinfoEmail;
    this.tvMyinfoGender = tvMyinfoGender;
    this.tvMyinfoName = tvMyinfoName;
    this.viewLoginOut = viewLoginOut;
  }

  /**
   * Abstract: storing into mViewModel and requesting any rebind are left to the subclass.
   */
  public abstract void setViewModel(@Nullable com.syrotro.office.home.vm.EditMineViewModel viewModel);

  @Nullable
  public com.syrotro.office.home.vm.EditMineViewModel getViewModel() {
    // Returns whatever the subclass last stored, or null before any call.
    return mViewModel;
  }

  @NonNull
  public static YozoUiMyinfochangeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiMyinfochangeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot true adds the inflated tree to root; otherwise root only lends layout
    // parameters.
    return DataBindingUtil.<YozoUiMyinfochangeActivityBinding>inflate(inflater, com.syrotro.office.phone.R.layout.yozo_ui_myinfochange_activity, root, attachToRoot, component);
  }

  @NonNull
  public static YozoUiMyinfochangeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiMyinfochangeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the caller attaches the returned root view itself.
    return DataBindingUtil.<YozoUiMyinfochangeActivityBinding>inflate(inflater, com.syrotro.office.phone.R.layout.yozo_ui_myinfochange_activity, null, false, component);
  }

  public static YozoUiMyinfochangeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static YozoUiMyinfochangeActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast holds only for a view inflated from yozo_ui_myinfochange_activity.
    return (YozoUiMyinfochangeActivityBinding)bind(component, view, com.syrotro.office.phone.R.layout.yozo_ui_myinfochange_activity);
  }
}
