/*
 * Holds the two TextViews of phone_yozo_error_layout and offers static methods that inflate or
 * bind that layout through DataBindingUtil. The overloads without a DataBindingComponent pass the
 * default one. The others hand the layout id to DataBindingUtil, which builds the concrete
 * binding.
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
 * Binding for the phone_yozo_error_layout layout: the views errorContent, retryAction.
 */
public abstract class PhoneYozoErrorLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView errorContent;

  @NonNull
  public final android.widget.TextView retryAction;

  /**
   * Called by the concrete binding with views already found; that subclass passes 0 for
   * _localFieldCount because it observes no fields.
   */
  protected PhoneYozoErrorLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.TextView errorContent, android.widget.TextView retryAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorContent = errorContent;
    this.retryAction = retryAction;
  }

  @NonNull
  public static PhoneYozoErrorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned root view is
   * not added to it.
   */
  @NonNull
  public static PhoneYozoErrorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<PhoneYozoErrorLayoutBinding>inflate(inflater, com.syrotro.office.phone.R.layout.phone_yozo_error_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PhoneYozoErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the caller must add the returned root to a view hierarchy itself.
   */
  @NonNull
  public static PhoneYozoErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<PhoneYozoErrorLayoutBinding>inflate(inflater, com.syrotro.office.phone.R.layout.phone_yozo_error_layout, null, false, component);
  }

  public static PhoneYozoErrorLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from phone_yozo_error_layout; the cast fails if DataBindingUtil
   * builds a binding of another type.
   */
  public static PhoneYozoErrorLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (PhoneYozoErrorLayoutBinding)bind(component, view, com.syrotro.office.phone.R.layout.phone_yozo_error_layout);
  }
}
