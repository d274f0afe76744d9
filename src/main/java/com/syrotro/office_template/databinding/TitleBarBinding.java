/*
 * Declares the binding for the title_bar layout. It holds final references to the end-title text,
 * back icon, container and title views, plus the bindable TitleBar that supplies their content.
 * The static inflate overloads inflate R.layout.title_bar through DataBindingUtil and use the
 * default component when none is given. The bind overloads attach to a view that is already
 * inflated, and the concrete subclass supplies setTitleBarListener and the rebinding logic.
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

public abstract class TitleBarBinding extends ViewDataBinding {
  @NonNull
  public final TextView endTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout llTitleContainer;

  @NonNull
  public final TextView title;

  /**
   * The subclass reads this on each rebind and each click. Set it through setTitleBarListener so
   * that the dirty bits are marked and a rebind follows.
   */
  @Bindable
  protected TitleBar mTitleBarListener;

  protected TitleBarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView endTitle, ImageView ivBack, ConstraintLayout llTitleContainer, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endTitle = endTitle;
    this.ivBack = ivBack;
    this.llTitleContainer = llTitleContainer;
    this.title = title;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind; null is accepted.
   */
  public abstract void setTitleBarListener(@Nullable TitleBar titleBarListener);

  @Nullable
  public TitleBar getTitleBarListener() {
    return mTitleBarListener;
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null parent and false for attaching, so the returned root has no parent until the
    // caller adds it.
    return DataBindingUtil.<TitleBarBinding>inflate(inflater, R.layout.title_bar, null, false, component);
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true and a non-null root, the inflated layout is added to root as part of
    // this call.
    return DataBindingUtil.<TitleBarBinding>inflate(inflater, R.layout.title_bar, root, attachToRoot, component);
  }

  public static TitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static TitleBarBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Gets the title_bar binding for the given view through the base class and casts it to this
    // type.
    return (TitleBarBinding)bind(component, view, R.layout.title_bar);
  }
}
