/*
 * Gives typed access to three views of the phone_home_empty_star_file layout: a ConstraintLayout
 * Guideline and two TextViews. New trees come from the inflate overloads and existing trees are
 * wrapped by the bind overloads. All of these route to one DataBindingUtil or ViewDataBinding call
 * with this layout id. The class declares no bindable variables, so the three final view fields
 * are all it exposes besides the factories.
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

public abstract class PhoneHomeEmptyStarFileBinding extends ViewDataBinding {
  @NonNull
  public final Guideline lineGoldenSection;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * Stores the views passed in by the subclass. tv1 and tv2 have the same type, so their argument
   * order must match the field they belong in.
   */
  protected PhoneHomeEmptyStarFileBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Guideline lineGoldenSection, TextView tv1, TextView tv2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineGoldenSection = lineGoldenSection;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  /**
   * When attachToRoot is false, the view is built with root's layout parameters but is not added
   * to root.
   */
  @NonNull
  public static PhoneHomeEmptyStarFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root carries no container layout parameters.
   */
  @NonNull
  public static PhoneHomeEmptyStarFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PhoneHomeEmptyStarFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (PhoneHomeEmptyStarFileBinding) DataBindingUtil.inflate(inflater, R.layout.phone_home_empty_star_file, null, false, bindingComponent);
  }

  @NonNull
  public static PhoneHomeEmptyStarFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (PhoneHomeEmptyStarFileBinding) DataBindingUtil.inflate(inflater, R.layout.phone_home_empty_star_file, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a tree already inflated from phone_home_empty_star_file, with the default component.
   */
  public static PhoneHomeEmptyStarFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PhoneHomeEmptyStarFileBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (PhoneHomeEmptyStarFileBinding)bind(bindingComponent, view, R.layout.phone_home_empty_star_file);
  }
}
