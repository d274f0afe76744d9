/*
 * Declares the view handles and the proxy variable for the activity_prev_img layout, and leaves
 * setProxy to a subclass. Every static inflate and bind overload ends in DataBindingUtil, or in
 * the base bind, with that layout id. Overloads without a component pass the default component,
 * and the inflater-only forms inflate with no parent and do not attach.
 */
package com.syrotro.office_template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrotro.office_template.HackyViewpager;
import com.syrotro.office_template.R;
import com.syrotro.office_template.view.PrevImgActivity;

public abstract class ActivityPrevImgBinding extends ViewDataBinding {
  /**
   * The click target that the subclass reads when the root is tapped; it may be null.
   */
  @Bindable
  protected PrevImgActivity.Proxy mProxy;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final HackyViewpager vp;

  protected ActivityPrevImgBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout contentCl, HackyViewpager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentCl = contentCl;
    this.vp = vp;
  }

  /**
   * ActivityPrevImgBindingImpl stores the proxy in mProxy and schedules a rebind.
   */
  public abstract void setProxy(@Nullable PrevImgActivity.Proxy proxy);

  @Nullable
  public PrevImgActivity.Proxy getProxy() {
    return mProxy;
  }

  /**
   * Inflates activity_prev_img under root, attaching it only when attachToRoot is true, and uses
   * the default component.
   */
  @NonNull
  public static ActivityPrevImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPrevImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return (ActivityPrevImgBinding)DataBindingUtil.<ActivityPrevImgBinding>inflate(inflater, R.layout.activity_prev_img, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrevImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPrevImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityPrevImgBinding)DataBindingUtil.<ActivityPrevImgBinding>inflate(inflater, R.layout.activity_prev_img, null, false, component);
  }

  /**
   * Binds to a view of this layout that is already inflated, instead of inflating a new one.
   */
  public static ActivityPrevImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPrevImgBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityPrevImgBinding)bind(component, view, R.layout.activity_prev_img);
  }
}
