/*
 * Declares the thirteen views of desk_yozo_ui_activity_main as public final fields and four
 * bindable variables: a MainViewModel, a DeskMainKeyViewModel, the activity's MainClickListener
 * and a LoginResp. The views arrive through a subclass's constructor, the setters are abstract so
 * that subclass decides how each variable reaches the views, and the getters only return the last
 * stored value. The static inflate and bind methods are the entry points; each routes through
 * DataBindingUtil with this layout's id.
 */
package com.syrotro.office.desk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the desk_yozo_ui_activity_main layout: the views ivHead, cloudText, glv234, glv6, verticalDivider, verticalTitle and 7 more.
 */
public abstract class DeskYozoUiActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView cloudText;

  /**
   * A ConstraintLayout Guideline is an invisible anchor that other views are constrained to; it
   * draws nothing itself.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline glv234;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline glv6;

  @NonNull
  public final android.widget.ImageView ivHead;

  @NonNull
  public final android.widget.TextView layoutGotoCreateTitle;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutGotoPG;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutGotoSS;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layoutGotoWP;

  @NonNull
  public final android.widget.ImageView logo;

  @NonNull
  public final android.widget.LinearLayout tabLayout;

  /**
   * Plain View fields; their type gives no more than size, background and visibility to work with.
   */
  @NonNull
  public final android.view.View verticalDivider;

  @NonNull
  public final android.view.View verticalTitle;

  @NonNull
  public final com.syrotro.ui.widget.NoScrollViewPager viewPager;

  @Bindable
  protected com.syrotro.office.home.vm.MainViewModel mVm;

  @Bindable
  protected com.syrotro.office.home.vm.DeskMainKeyViewModel mDvm;

  /**
   * A type nested in DeskMainActivity, so this binding depends on that activity class.
   */
  @Bindable
  protected com.syrotro.office.desk.ui.DeskMainActivity.MainClickListener mOnMainClick;

  /**
   * Typed with a response bean from com.syrotro.io.remote, so layout expressions can read fields
   * of that response directly.
   */
  @Bindable
  protected com.syrotro.io.remote.bean.response.LoginResp mLoginResp;

  /**
   * Takes the thirteen views in alphabetical order of their field names; a subclass passing them
   * out of order puts views in the wrong fields, and same-typed ones such as the three
   * ConstraintLayouts would swap without any cast error.
   */
  protected DeskYozoUiActivityMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.TextView cloudText, androidx.constraintlayout.widget.Guideline glv234, androidx.constraintlayout.widget.Guideline glv6, android.widget.ImageView ivHead, android.widget.TextView layoutGotoCreateTitle, androidx.constraintlayout.widget.ConstraintLayout layoutGotoPG, androidx.constraintlayout.widget.ConstraintLayout layoutGotoSS, androidx.constraintlayout.widget.ConstraintLayout layoutGotoWP, android.widget.ImageView logo, android.widget.LinearLayout tabLayout, android.view.View verticalDivider, android.view.View verticalTitle, com.syrotro.ui.widget.NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cloudText = cloudText;
    this.glv234 = glv234;
    this.glv6 = glv6;
    this.ivHead = ivHead;
    this.layoutGotoCreateTitle = layoutGotoCreateTitle;
    this.layoutGotoPG = layoutGotoPG;
    this.layoutGotoSS = layoutGotoSS;
    this.layoutGotoWP = layoutGotoWP;
    this.logo = logo;
    this.tabLayout = tabLayout;
    this.verticalDivider = verticalDivider;
    this.verticalTitle = verticalTitle;
    this.viewPager = viewPager;
  }

  /**
   * Implementations must store the value in mVm, since getVm reads only that field.
   */
  public abstract void setVm(@Nullable com.syrotro.office.home.vm.MainViewModel vm);

  @Nullable
  public com.syrotro.office.home.vm.MainViewModel getVm() {
    return mVm;
  }

  /**
   * Same rule: the value must end up in mDvm for getDvm to return it.
   */
  public abstract void setDvm(@Nullable com.syrotro.office.home.vm.DeskMainKeyViewModel dvm);

  @Nullable
  public com.syrotro.office.home.vm.DeskMainKeyViewModel getDvm() {
    return mDvm;
  }

  /**
   * The listener must be stored in mOnMainClick for getOnMainClick to return it.
   */
  public abstract void setOnMainClick(@Nullable com.syrotro.office.desk.ui.DeskMainActivity.MainClickListener onMainClick);

  @Nullable
  public com.syrotro.office.desk.ui.DeskMainActivity.MainClickListener getOnMainClick() {
    return mOnMainClick;
  }

  /**
   * The response must be stored in mLoginResp for getLoginResp to return it.
   */
  public abstract void setLoginResp(@Nullable com.syrotro.io.remote.bean.response.LoginResp loginResp);

  @Nullable
  public com.syrotro.io.remote.bean.response.LoginResp getLoginResp() {
    return mLoginResp;
  }

  /**
   * Fills in DataBindingUtil's default component, which may be null, and delegates to the
   * four-argument form.
   */
  @NonNull
  public static DeskYozoUiActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the root is added to root; otherwise root, when non-null, only
    // supplies layout params.
    return DataBindingUtil.<DeskYozoUiActivityMainBinding>inflate(inflater, com.syrotro.office.desk.R.layout.desk_yozo_ui_activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static DeskYozoUiActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null parent and false, so the returned root is detached and the caller must attach
    // it.
    return DataBindingUtil.<DeskYozoUiActivityMainBinding>inflate(inflater, com.syrotro.office.desk.R.layout.desk_yozo_ui_activity_main, null, false, component);
  }

  public static DeskYozoUiActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DeskYozoUiActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes view is the root of an inflated desk_yozo_ui_activity_main layout.
    return (DeskYozoUiActivityMainBinding)bind(component, view, com.syrotro.office.desk.R.layout.desk_yozo_ui_activity_main);
  }
}
