/*
 * Gives typed access to the views of the activity_cloud_service layout: a progress bar, a scroll
 * view, a sync switch, a TopModule toolbar and three text views. The inflate overloads supply
 * defaults for the arguments left out (the default DataBindingComponent, a null root, not
 * attached). All of them reach the four-argument form that calls DataBindingUtil.inflate with this
 * layout. The bind overloads wrap a view already inflated from it. No bindable variable is
 * declared, so the final fields hold all of the state.
 */
package com.syrotro.office.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrotro.office.phone.R;
import com.syrotro.office_template.widget.TopModule;

public abstract class ActivityCloudServiceBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Switch syncSwitch;

  @NonNull
  public final TopModule toolbar;

  @NonNull
  public final TextView tvUpgrade;

  @NonNull
  public final TextView tvUsedContent;

  @NonNull
  public final TextView tvUsedTitle;

  /**
   * Takes views already found in the inflated tree and keeps them in the final fields;
   * _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected ActivityCloudServiceBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progressBar, ScrollView scrollView, Switch syncSwitch,
      TopModule toolbar, TextView tvUpgrade, TextView tvUsedContent, TextView tvUsedTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.syncSwitch = syncSwitch;
    this.toolbar = toolbar;
    this.tvUpgrade = tvUpgrade;
    this.tvUsedContent = tvUsedContent;
    this.tvUsedTitle = tvUsedTitle;
  }

  @NonNull
  public static ActivityCloudServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortest form, not attached to any parent and using the default DataBindingComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCloudServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return inflate(inflater, null, false, component);
  }

  @NonNull
  public static ActivityCloudServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads end here; the view is inflated from activity_cloud_service and the
   * result is cast to this binding type.
   */
  @NonNull
  public static ActivityCloudServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityCloudServiceBinding) DataBindingUtil.inflate(inflater, R.layout.activity_cloud_service, root, attachToRoot, component);
  }

  /**
   * Same as the two-argument bind, using the default DataBindingComponent.
   */
  public static ActivityCloudServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view that is already inflated, through ViewDataBinding.bind with the
   * activity_cloud_service layout id.
   */
  public static ActivityCloudServiceBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityCloudServiceBinding)bind(component, view, R.layout.activity_cloud_service);
  }
}
