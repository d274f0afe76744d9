/*
 * Declares the typed view handles and bindable variables of the minipad main activity layout, plus
 * the static entry points that inflate or bind that layout. The constructor fills each public
 * final view field once from the views the subclass maps, so these handles never change
 * afterwards. Three protected fields hold the view model, the click listener and the login
 * response. Getters read those fields directly, while the setters are abstract and left to the
 * subclass, which decides what a change triggers. Every inflate and bind overload ends in
 * DataBindingUtil or ViewDataBinding.bind with the same layout resource, and uses the default
 * component when none is given.
 */
package com.syrotro.office.minipad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrotro.io.remote.bean.response.LoginResp;
import com.syrotro.office.home.vm.MainViewModel;
import com.syrotro.office.minipad.R;
import com.syrotro.office.minipad.ui.MiniPadMainActivity;
import com.syrotro.ui.widget.NoScrollViewPager;

/**
 * Callers only see this abstract type; the concrete subclass supplies the mapped views and the
 * setter behaviour.
 */
public abstract class MinipadYozoUiActivityMainBinding extends ViewDataBinding {

  /**
   * Create buttons; in the implementation's click dispatch createWp, createSs and createPg send
   * edit codes 1, 2 and 3.
   */
  @NonNull
  public final ImageView createPg;

  @NonNull
  public final ImageView createSs;

  @NonNull
  public final ImageView createWp;

  @NonNull
  public final Guideline glv6;

  /**
   * Header image; clicking it opens the mine view, and its picture is loaded from the stored login
   * response.
   */
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final View maskView;

  @NonNull
  public final View shadow1;

  @NonNull
  public final View shadow2;

  @NonNull
  public final View shadow3;

  @NonNull
  public final View shadow4;

  @NonNull
  public final View shadow5;

  @NonNull
  public final View shadow6;

  @NonNull
  public final View shadow7;

  @NonNull
  public final View shadow8;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final View verticalDivider;

  @NonNull
  public final View verticalTitle;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Backing fields for the bindable variables; the getters return whatever the subclass setters
   * last stored, or null until a setter runs.
   */
  @Bindable
  protected MainViewModel mVm;

  @Bindable
  protected MiniPadMainActivity.MainClickListener mOnMainClick;

  @Bindable
  protected LoginResp mLoginResp;

  /**
   * The local field count tells the base class how many observable fields the subclass watches;
   * the remaining arguments arrive already cast from mapped slots.
   */
  protected MinipadYozoUiActivityMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView createPg, ImageView createSs, ImageView createWp, Guideline glv6, ImageView ivHead,
      ImageView logo, View maskView, View shadow1, View shadow2, View shadow3, View shadow4,
      View shadow5, View shadow6, View shadow7, View shadow8, LinearLayout tabLayout,
      View verticalDivider, View verticalTitle, NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createPg = createPg;
    this.createSs = createSs;
    this.createWp = createWp;
    this.glv6 = glv6;
    this.ivHead = ivHead;
    this.logo = logo;
    this.maskView = maskView;
    this.shadow1 = shadow1;
    this.shadow2 = shadow2;
    this.shadow3 = shadow3;
    this.shadow4 = shadow4;
    this.shadow5 = shadow5;
    this.shadow6 = shadow6;
    this.shadow7 = shadow7;
    this.shadow8 = shadow8;
    this.tabLayout = tabLayout;
    this.verticalDivider = verticalDivider;
    this.verticalTitle = verticalTitle;
    this.viewPager = viewPager;
  }

  /**
   * Abstract; the subclass stores the value and decides whether the change triggers a rebind.
   */
  public abstract void setVm(@Nullable MainViewModel vm);

  @Nullable
  public MainViewModel getVm() {
    return mVm;
  }

  public abstract void setOnMainClick(
      @Nullable MiniPadMainActivity.MainClickListener onMainClick);

  @Nullable
  public MiniPadMainActivity.MainClickListener getOnMainClick() {
    return mOnMainClick;
  }

  public abstract void setLoginResp(@Nullable LoginResp loginResp);

  @Nullable
  public LoginResp getLoginResp() {
    return mLoginResp;
  }

  /**
   * Uses the process-wide default DataBindingComponent, which is null unless one was installed
   * with DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static MinipadYozoUiActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MinipadYozoUiActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<MinipadYozoUiActivityMainBinding>inflate(inflater, R.layout.minipad_yozo_ui_activity_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so no container layout params are applied.
   */
  @NonNull
  public static MinipadYozoUiActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MinipadYozoUiActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<MinipadYozoUiActivityMainBinding>inflate(inflater, R.layout.minipad_yozo_ui_activity_main, null, false, component);
  }

  /**
   * Expects the root view of the main activity layout, because the result is cast to this type.
   */
  public static MinipadYozoUiActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MinipadYozoUiActivityMainBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (MinipadYozoUiActivityMainBinding)bind(component, view, R.layout.minipad_yozo_ui_activity_main);
  }
}
