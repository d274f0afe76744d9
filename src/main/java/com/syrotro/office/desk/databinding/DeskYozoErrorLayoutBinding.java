/*
 * Abstract binding type for the error layout. It exposes three views: the errorContent text, the
 * errorProgressBar progress bar and the retryAction text. The constructor receives them from the
 * concrete binding, which finds them by id. The static inflate and bind overloads give
 * DataBindingUtil the desk_yozo_error_layout resource and use the default component when none is
 * passed, either inflating the layout or wrapping an existing view.
 */
package com.syrotro.office.desk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the desk_yozo_error_layout layout: the views errorContent, errorProgressBar, retryAction.
 */
public abstract class DeskYozoErrorLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView errorContent;

  @NonNull
  public final android.widget.ProgressBar errorProgressBar;

  @NonNull
  public final android.widget.TextView retryAction;

  protected DeskYozoErrorLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.TextView errorContent, android.widget.ProgressBar errorProgressBar, android.widget.TextView retryAction) {
    // _localFieldCount is 0 for this layout, because nothing observable is registered.
    super(_bindingComponent, _root, _localFieldCount);
    this.errorContent = errorContent;
    this.errorProgressBar = errorProgressBar;
    this.retryAction = retryAction;
  }

  @NonNull
  public static DeskYozoErrorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to DataBindingUtil's global default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoErrorLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot true adds the view to root; false uses root only for layout parameters.
    return DataBindingUtil.<DeskYozoErrorLayoutBinding>inflate(inflater, com.syrotro.office.desk.R.layout.desk_yozo_error_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DeskYozoErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the caller attaches the returned root.
    return DataBindingUtil.<DeskYozoErrorLayoutBinding>inflate(inflater, com.syrotro.office.desk.R.layout.desk_yozo_error_layout, null, false, component);
  }

  public static DeskYozoErrorLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DeskYozoErrorLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast holds only when the view was inflated from this same layout resource.
    return (DeskYozoErrorLayoutBinding)bind(component, view, com.syrotro.office.desk.R.layout.desk_yozo_error_layout);
  }
}
