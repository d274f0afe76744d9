/*
 * Gives typed access to the views of the activity_account_safety layout: a scroll view, a
 * TopModule toolbar and four text views. The inflate overloads fill in the arguments left out (the
 * default DataBindingComponent, a null root, not attached). All of them end in the four-argument
 * form, which calls DataBindingUtil.inflate with this layout. The bind overloads wrap a view
 * already inflated from that layout. No bindable variables are declared, so the final view fields
 * are the only state.
 */
package com.syrotro.office.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrotro.office.phone.R;
import com.syrotro.office_template.widget.TopModule;

public abstract class ActivityAccountSafetyBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TopModule toolbar;

  @NonNull
  public final TextView tvDing;

  @NonNull
  public final TextView tvMail;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvWechat;

  /**
   * Stores views already found in the inflated tree; _localFieldCount is passed unchanged to
   * ViewDataBinding.
   */
  protected ActivityAccountSafetyBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ScrollView scrollView, TopModule toolbar, TextView tvDing,
      TextView tvMail, TextView tvPhone, TextView tvWechat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvDing = tvDing;
    this.tvMail = tvMail;
    this.tvPhone = tvPhone;
    this.tvWechat = tvWechat;
  }

  @NonNull
  public static ActivityAccountSafetyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAccountSafetyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static ActivityAccountSafetyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every other inflate overload ends here, and the result of DataBindingUtil.inflate is cast to
   * this binding type.
   */
  @NonNull
  public static ActivityAccountSafetyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityAccountSafetyBinding) DataBindingUtil.inflate(inflater, R.layout.activity_account_safety, root, attachToRoot, component);
  }

  /**
   * Uses the default DataBindingComponent.
   */
  public static ActivityAccountSafetyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view through ViewDataBinding.bind, checked against the
   * activity_account_safety layout id.
   */
  public static ActivityAccountSafetyBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityAccountSafetyBinding)bind(component, view, R.layout.activity_account_safety);
  }
}
