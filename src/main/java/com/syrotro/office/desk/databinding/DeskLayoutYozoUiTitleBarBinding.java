/*
 * Declares the title-bar layout's binding: three view references resolved once at construction,
 * two bindable variables (a TitleBarViewModel and a TitleBar listener), and static factories that
 * either inflate the desk_layout_yozo_ui_title_bar layout or attach to a view already inflated
 * from it. Callers get an instance through inflate or bind and then supply the two variables
 * through the abstract setters. The subclass marks the changed variable dirty and refreshes the
 * views on the next binding pass.
 */
package com.syrotro.office.desk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrotro.office.desk.R;
import com.syrotro.office.home.vm.TitleBar;
import com.syrotro.office.home.vm.TitleBarViewModel;

public abstract class DeskLayoutYozoUiTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llTitleContainer;

  @NonNull
  public final TextView submitTv;

  /**
   * Kept protected so only the subclass setter writes it; the getter returns whatever was last
   * set, which is null until a setter runs.
   */
  @Bindable
  protected TitleBarViewModel mTitleBarViewModel;

  @Bindable
  protected TitleBar mTitleBarListener;

  /**
   * _localFieldCount tells the base class how many observable fields it may listen to; the view
   * arguments arrive already located in the inflated hierarchy.
   */
  protected DeskLayoutYozoUiTitleBarBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, LinearLayout llTitleContainer, TextView submitTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llTitleContainer = llTitleContainer;
    this.submitTv = submitTv;
  }

  /**
   * Abstract, so storing the value and requesting a rebind are left to the concrete binding rather
   * than touching views here.
   */
  public abstract void setTitleBarViewModel(@Nullable TitleBarViewModel titleBarViewModel);

  @Nullable
  public TitleBarViewModel getTitleBarViewModel() {
    return mTitleBarViewModel;
  }

  public abstract void setTitleBarListener(@Nullable TitleBar titleBarListener);

  @Nullable
  public TitleBar getTitleBarListener() {
    return mTitleBarListener;
  }

  @NonNull
  public static DeskLayoutYozoUiTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated hierarchy is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static DeskLayoutYozoUiTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (DeskLayoutYozoUiTitleBarBinding) DataBindingUtil.inflate(inflater, R.layout.desk_layout_yozo_ui_title_bar, root, attachToRoot, component);
  }

  @NonNull
  public static DeskLayoutYozoUiTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a hierarchy
   * itself.
   */
  @NonNull
  public static DeskLayoutYozoUiTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (DeskLayoutYozoUiTitleBarBinding) DataBindingUtil.inflate(inflater, R.layout.desk_layout_yozo_ui_title_bar, null, false, component);
  }

  public static DeskLayoutYozoUiTitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout; the cast assumes it was.
   */
  public static DeskLayoutYozoUiTitleBarBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (DeskLayoutYozoUiTitleBarBinding) bind(component, view, R.layout.desk_layout_yozo_ui_title_bar);
  }
}
