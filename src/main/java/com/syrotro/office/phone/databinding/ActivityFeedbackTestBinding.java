/*
 * Base type for the activity_feedback_test layout, which exposes no view fields and no variables.
 * The inflate overloads pass R.layout.activity_feedback_test to DataBindingUtil.inflate,
 * substituting DataBindingUtil.getDefaultComponent() when no component is given. bind wraps a view
 * already inflated from this layout.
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
 * Binding for the activity_feedback_test layout: only the root view is mapped.
 */
public abstract class ActivityFeedbackTestBinding extends ViewDataBinding {
  /**
   * _localFieldCount goes straight to ViewDataBinding; the implementation passes 0, so there are
   * no observed fields.
   */
  protected ActivityFeedbackTestBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityFeedbackTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFeedbackTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false, root only lends layout parameters to the inflated view.
    return DataBindingUtil.<ActivityFeedbackTestBinding>inflate(inflater, com.syrotro.office.phone.R.layout.activity_feedback_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFeedbackTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFeedbackTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the returned root view has no container layout parameters until the
    // caller adds it somewhere.
    return DataBindingUtil.<ActivityFeedbackTestBinding>inflate(inflater, com.syrotro.office.phone.R.layout.activity_feedback_test, null, false, component);
  }

  public static ActivityFeedbackTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFeedbackTestBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast holds only for a view inflated from activity_feedback_test.
    return (ActivityFeedbackTestBinding)bind(component, view, com.syrotro.office.phone.R.layout.activity_feedback_test);
  }
}
