/*
 * Gives typed access to the TabLayout tab and ViewPager viewPager of the
 * phone_home_recent_v2_fragment layout, plus static factories for it. Each inflate overload ends
 * in DataBindingUtil.inflate with this layout id. Each bind overload ends in ViewDataBinding.bind
 * with the same id. The concrete class returned is whichever one DataBindingUtil maps the layout
 * to. Overloads without a component fall back to DataBindingUtil.getDefaultComponent().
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
 * Binding for the phone_home_recent_v2_fragment layout: the views tab, viewPager.
 */
public abstract class PhoneHomeRecentV2FragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.tabs.TabLayout tab;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  /**
   * Stores views the subclass has located; _localFieldCount passes to ViewDataBinding to size its
   * observable tracking.
   */
  protected PhoneHomeRecentV2FragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, com.google.android.material.tabs.TabLayout tab, androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tab = tab;
    this.viewPager = viewPager;
  }

  @NonNull
  public static PhoneHomeRecentV2FragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the new view to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PhoneHomeRecentV2FragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<PhoneHomeRecentV2FragmentBinding>inflate(inflater, com.syrotro.office.phone.R.layout.phone_home_recent_v2_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PhoneHomeRecentV2FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PhoneHomeRecentV2FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and not attached: the returned root has no container layout parameters until the
    // caller adds it somewhere.
    return DataBindingUtil.<PhoneHomeRecentV2FragmentBinding>inflate(inflater, com.syrotro.office.phone.R.layout.phone_home_recent_v2_fragment, null, false, component);
  }

  public static PhoneHomeRecentV2FragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PhoneHomeRecentV2FragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Only a view inflated from phone_home_recent_v2_fragment yields an object this cast accepts.
    return (PhoneHomeRecentV2FragmentBinding)bind(component, view, com.syrotro.office.phone.R.layout.phone_home_recent_v2_fragment);
  }
}
