/*
 * Base type for the activity_member_center layout, exposing its ProgressBar and WebView as final
 * fields that the subclass constructor fills from the mapped views. The inflate overloads resolve
 * to DataBindingUtil.inflate with R.layout.activity_member_center, using the default component
 * when none is passed. bind casts the binding for an existing view of this layout.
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
 * Binding for the activity_member_center layout: the views progressBar, webView.
 */
public abstract class ActivityMemberCenterBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ProgressBar progressBar;

  /**
   * This WebView comes from the com.tencent.smtt.sdk package rather than android.webkit, so calls
   * on it follow that library's API.
   */
  @NonNull
  public final com.tencent.smtt.sdk.WebView webView;

  /**
   * The two views arrive from the subclass constructor in slot order: progressBar from slot 1,
   * webView from slot 2.
   */
  protected ActivityMemberCenterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.ProgressBar progressBar, com.tencent.smtt.sdk.WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated view.
    return DataBindingUtil.<ActivityMemberCenterBinding>inflate(inflater, com.syrotro.office.phone.R.layout.activity_member_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMemberCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the caller attaches the returned root view itself.
    return DataBindingUtil.<ActivityMemberCenterBinding>inflate(inflater, com.syrotro.office.phone.R.layout.activity_member_center, null, false, component);
  }

  public static ActivityMemberCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMemberCenterBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast holds only for a view inflated from activity_member_center.
    return (ActivityMemberCenterBinding)bind(component, view, com.syrotro.office.phone.R.layout.activity_member_center);
  }
}
