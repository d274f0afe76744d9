/*
 * Abstract binding for the error layout. It exposes the error-content and retry-action text views
 * as final fields and has no bindable variables, so callers set text and click handling on the
 * views themselves. Every inflate overload ends in DataBindingUtil.inflate with the
 * yozo_error_layout resource and fills in the default binding component when none is given. The
 * bind overloads wrap a view already inflated from that layout.
 */
package com.syrotro.office.ui.desk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrotro.office.ui.desk.R;

public abstract class YozoErrorLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorContent;

  @NonNull
  public final TextView retryAction;

  protected YozoErrorLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView errorContent, TextView retryAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorContent = errorContent;
    this.retryAction = retryAction;
  }

  @NonNull
  public static YozoErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false returns the inflated root on its own, without
    // attaching it to any container.
    return (YozoErrorLayoutBinding)DataBindingUtil.<YozoErrorLayoutBinding>inflate(inflater, R.layout.yozo_error_layout, null, false, bindingComponent);
  }

  @NonNull
  public static YozoErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (YozoErrorLayoutBinding)DataBindingUtil.<YozoErrorLayoutBinding>inflate(inflater, R.layout.yozo_error_layout, root, attachToRoot, bindingComponent);
  }

  public static YozoErrorLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static YozoErrorLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must come from the yozo_error_layout resource, since the result is cast to this
    // binding type.
    return (YozoErrorLayoutBinding)bind(bindingComponent, view, R.layout.yozo_error_layout);
  }
}
