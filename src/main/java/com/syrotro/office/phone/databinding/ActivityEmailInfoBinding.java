/*
 * Base type for the activity_email_info layout, exposing its exchange and tvMail TextViews as
 * final fields filled by the subclass constructor. Every inflate overload ends in
 * DataBindingUtil.inflate with R.layout.activity_email_info. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and bind wraps a view already inflated from this layout.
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
 * Binding for the activity_email_info layout: the views exchange, tvMail.
 */
public abstract class ActivityEmailInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView exchange;

  @NonNull
  public final android.widget.TextView tvMail;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it;
   * the implementation passes 0.
   */
  protected ActivityEmailInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.TextView exchange, android.widget.TextView tvMail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exchange = exchange;
    this.tvMail = tvMail;
  }

  @NonNull
  public static ActivityEmailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEmailInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // root, when given, also supplies layout parameters for the inflated view even if attachToRoot
    // is false.
    return DataBindingUtil.<ActivityEmailInfoBinding>inflate(inflater, com.syrotro.office.phone.R.layout.activity_email_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEmailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEmailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and no attaching, so the root view gets no layout parameters from a
    // container.
    return DataBindingUtil.<ActivityEmailInfoBinding>inflate(inflater, com.syrotro.office.phone.R.layout.activity_email_info, null, false, component);
  }

  public static ActivityEmailInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityEmailInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes the view was inflated from activity_email_info; ViewDataBinding.bind picks
    // the implementation from that layout id.
    return (ActivityEmailInfoBinding)bind(component, view, com.syrotro.office.phone.R.layout.activity_email_info);
  }
}
