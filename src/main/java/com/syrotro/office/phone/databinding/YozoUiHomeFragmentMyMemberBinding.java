/*
 * Declares the member page binding type: ten view fields filled once by the constructor, three
 * bindable variables vm, navigation and loginResp whose setters the subclass supplies, and static
 * inflate and bind factories for yozo_ui_home_fragment_my_member. Each getter returns its
 * protected field as it stands, null until something has written it. The constructor takes the
 * views in the same order as the subclass reads them from its bindings array.
 */
package com.syrotro.office.phone.databinding;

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
 * Binding for the yozo_ui_home_fragment_my_member layout: the views endTime, guideline, imagesLinearLayout, ivHead, memberImageO, memberImageS and 6 more.
 */
public abstract class YozoUiHomeFragmentMyMemberBinding extends ViewDataBinding {
  /**
   * Public final views set once in the constructor and never replaced for the life of the binding.
   */
  @NonNull
  public final android.widget.TextView endTime;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guideline;

  @NonNull
  public final android.widget.LinearLayout imagesLinearLayout;

  @NonNull
  public final android.widget.ImageView ivHead;

  @NonNull
  public final android.widget.ImageView memberImageO;

  @NonNull
  public final android.widget.ImageView memberImageS;

  @NonNull
  public final android.widget.ImageView memberImageY;

  @NonNull
  public final android.widget.TextView payTypeHint;

  @NonNull
  public final android.widget.TextView scoreName;

  @NonNull
  public final android.widget.TextView scoreValue;

  /**
   * The subclass setters write these fields and also call notifyPropertyChanged with the matching
   * BR id.
   */
  @Bindable
  protected com.syrotro.office.home.vm.MineViewModel mVm;

  @Bindable
  protected com.syrotro.office.phone.ui.common.mine.MyMembersMainFragment.Navigation mNavigation;

  @Bindable
  protected com.syrotro.io.remote.bean.response.LoginResp mLoginResp;

  /**
   * The subclass passes bindings[1] through bindings[10] in this parameter order, matching its id
   * table, so the two lists must change together.
   */
  protected YozoUiHomeFragmentMyMemberBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.TextView endTime, androidx.constraintlayout.widget.Guideline guideline, android.widget.LinearLayout imagesLinearLayout, android.widget.ImageView ivHead, android.widget.ImageView memberImageO, android.widget.ImageView memberImageS, android.widget.ImageView memberImageY, android.widget.TextView payTypeHint, android.widget.TextView scoreName, android.widget.TextView scoreValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endTime = endTime;
    this.guideline = guideline;
    this.imagesLinearLayout = imagesLinearLayout;
    this.ivHead = ivHead;
    this.memberImageO = memberImageO;
    this.memberImageS = memberImageS;
    this.memberImageY = memberImageY;
    this.payTypeHint = payTypeHint;
    this.scoreName = scoreName;
    this.scoreValue = scoreValue;
  }

  /**
   * Abstract so that storing the value also marks a dirty bit and requests a rebind in the
   * subclass.
   */
  public abstract void setVm(@Nullable com.syrotro.office.home.vm.MineViewModel vm);

  @Nullable
  public com.syrotro.office.home.vm.MineViewModel getVm() {
    return mVm;
  }

  public abstract void setNavigation(@Nullable com.syrotro.office.phone.ui.common.mine.MyMembersMainFragment.Navigation navigation);

  @Nullable
  public com.syrotro.office.phone.ui.common.mine.MyMembersMainFragment.Navigation getNavigation() {
    return mNavigation;
  }

  /**
   * The subclass marks only the head and name for refresh when this changes, not the row
   * listeners.
   */
  public abstract void setLoginResp(@Nullable com.syrotro.io.remote.bean.response.LoginResp loginResp);

  @Nullable
  public com.syrotro.io.remote.bean.response.LoginResp getLoginResp() {
    return mLoginResp;
  }

  @NonNull
  public static YozoUiHomeFragmentMyMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiHomeFragmentMyMemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot false with a non-null root keeps the parent's layout parameters without adding
    // the view to it.
    return DataBindingUtil.<YozoUiHomeFragmentMyMemberBinding>inflate(inflater, com.syrotro.office.phone.R.layout.yozo_ui_home_fragment_my_member, root, attachToRoot, component);
  }

  @NonNull
  public static YozoUiHomeFragmentMyMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiHomeFragmentMyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<YozoUiHomeFragmentMyMemberBinding>inflate(inflater, com.syrotro.office.phone.R.layout.yozo_ui_home_fragment_my_member, null, false, component);
  }

  public static YozoUiHomeFragmentMyMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static YozoUiHomeFragmentMyMemberBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes the view's layout is yozo_ui_home_fragment_my_member.
    return (YozoUiHomeFragmentMyMemberBinding)bind(component, view, com.syrotro.office.phone.R.layout.yozo_ui_home_fragment_my_member);
  }
}
