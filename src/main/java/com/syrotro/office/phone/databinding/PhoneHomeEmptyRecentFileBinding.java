/*
 * Gives typed access to three views of the phone_home_empty_recent_file layout: a ConstraintLayout
 * Guideline and two TextViews. The inflate overloads build a new tree, and the bind overloads wrap
 * an existing one. Every overload ends in a DataBindingUtil or ViewDataBinding call keyed on the
 * same layout id. The class declares no bindable variables, so apart from the factories its public
 * surface is the three final view fields.
 */
package com.syrotro.office.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrotro.office.phone.R;

public abstract class PhoneHomeEmptyRecentFileBinding extends ViewDataBinding {
  @NonNull
  public final Guideline lineGoldenSection;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * Stores the three views passed in by the subclass. tv1 and tv2 share a type, so swapping their
   * order would compile but mix them up.
   */
  protected PhoneHomeEmptyRecentFileBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Guideline lineGoldenSection, TextView tv1, TextView tv2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineGoldenSection = lineGoldenSection;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  /**
   * When attachToRoot is false, root only lends layout parameters and the new view is not added to
   * it.
   */
  @NonNull
  public static PhoneHomeEmptyRecentFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Builds the tree with no parent, so its root gets no container layout parameters.
   */
  @NonNull
  public static PhoneHomeEmptyRecentFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PhoneHomeEmptyRecentFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (PhoneHomeEmptyRecentFileBinding) DataBindingUtil.inflate(inflater, R.layout.phone_home_empty_recent_file, null, false, bindingComponent);
  }

  @NonNull
  public static PhoneHomeEmptyRecentFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (PhoneHomeEmptyRecentFileBinding) DataBindingUtil.inflate(inflater, R.layout.phone_home_empty_recent_file, root, attachToRoot, bindingComponent);
  }

  /**
   * Reuses a tree already inflated from phone_home_empty_recent_file, with the default component.
   */
  public static PhoneHomeEmptyRecentFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PhoneHomeEmptyRecentFileBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (PhoneHomeEmptyRecentFileBinding)bind(bindingComponent, view, R.layout.phone_home_empty_recent_file);
  }
}
