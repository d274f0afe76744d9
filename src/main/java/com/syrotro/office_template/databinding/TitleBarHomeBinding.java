/*
 * Declares the binding for the title_bar_home layout. It holds final references to the end-title
 * text, back icon, container, title and a vertical title view, plus the bindable TitleBar that
 * feeds them. The static inflate overloads inflate R.layout.title_bar_home through DataBindingUtil
 * and use the default component when none is passed. The bind overloads attach to an inflated
 * view, and the concrete subclass implements setTitleBarListener and the rebinding.
 */
package com.syrotro.office_template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrotro.office_template.R;
import com.syrotro.office_template.widget.TitleBar;

public abstract class TitleBarHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView endTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout llTitleContainer;

  @NonNull
  public final TextView title;

  /**
   * Located by its id only; the subclass binds no value or listener to it.
   */
  @NonNull
  public final View verticalTitle;

  /**
   * The subclass reads this on each rebind and each click. Change it through setTitleBarListener
   * so that the dirty bits are marked.
   */
  @Bindable
  protected TitleBar mTitleBarListener;

  protected TitleBarHomeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView endTitle, ImageView ivBack, ConstraintLayout llTitleContainer, TextView title,
      View verticalTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endTitle = endTitle;
    this.ivBack = ivBack;
    this.llTitleContainer = llTitleContainer;
    this.title = title;
    this.verticalTitle = verticalTitle;
  }

  /**
   * The implementation stores the listener, sets its dirty bit and requests a rebind; null clears
   * the bound values.
   */
  public abstract void setTitleBarListener(@Nullable TitleBar titleBarListener);

  @Nullable
  public TitleBar getTitleBarListener() {
    return mTitleBarListener;
  }

  @NonNull
  public static TitleBarHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TitleBarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null parent and false for attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return DataBindingUtil.<TitleBarHomeBinding>inflate(inflater, R.layout.title_bar_home, null, false, component);
  }

  @NonNull
  public static TitleBarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TitleBarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true and a non-null root, the inflated layout is added to root during this
    // call.
    return DataBindingUtil.<TitleBarHomeBinding>inflate(inflater, R.layout.title_bar_home, root, attachToRoot, component);
  }

  public static TitleBarHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static TitleBarHomeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Gets the title_bar_home binding for the given view through the base class and casts it to
    // this type.
    return (TitleBarHomeBinding)bind(component, view, R.layout.title_bar_home);
  }
}
