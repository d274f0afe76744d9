/*
 * Holds typed references to the home screen layout's seven views, three nested bindings for
 * included layouts, and four bindable variables. The constructor stores each view and nested
 * binding and registers the nested bindings with setContainedBinding, which makes this binding
 * their container. The variable setters are abstract, so a concrete subclass decides how values
 * are stored and applied, while the getters here read back the protected fields. The inflate and
 * bind factories route through DataBindingUtil with R.layout.yozo_ui_home_activity_main and cast
 * the result to this type; the overloads without a component use the default component.
 */
package com.syrotro.office.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flyco.tablayout.CommonTabLayout;
import com.syrotro.io.remote.bean.response.LoginResp;
import com.syrotro.office.home.vm.MainViewModel;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.ui.common.mine.MyMainFragment;
import com.syrotro.office.phone.views.filtermenu.FilterMenuLayout;
import com.syrotro.office.phone.vm.MainPhoneActionBarViewModel;
import com.syrotro.ui.widget.NoScrollViewPager;

public abstract class YozoUiHomeActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FilterMenuLayout filterMenu;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * 文件管理-多选-底部
   */
  @NonNull
  public final LinearLayout llFileCheckBottomTab;

  @NonNull
  public final LinearLayout llFileCheckTopTab;

  @NonNull
  public final CommonTabLayout llMainBottomTab;

  @NonNull
  public final LinearLayout llMainTopTab;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * These fields back the getters below; only the subclass setters can assign them, so each reads
   * null until its setter has run.
   */
  @Bindable
  protected MainPhoneActionBarViewModel mMainActionBarVm;

  @Bindable
  protected MainViewModel mVm;

  @Bindable
  protected MyMainFragment.Navigation mNavigation;

  @Bindable
  protected LoginResp mLoginResp;

  /**
   * Besides plain views, it takes three nested bindings that must already be built, since each is
   * stored and registered here.
   */
  protected YozoUiHomeActivityMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      FilterMenuLayout filterMenu, LinearLayout llBottom, LinearLayout llFileCheckBottomTab,
      LinearLayout llFileCheckTopTab, CommonTabLayout llMainBottomTab, LinearLayout llMainTopTab,
      NoScrollViewPager viewPager, YozoUiFileCheckBottomBinding yozoUiFileCheckBottom,
      YozoUiFileCheckTabBinding yozoUiFileCheckTab,
      YozoUiPhoneIncludeTabBinding yozoUiIncludeTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterMenu = filterMenu;
    this.llBottom = llBottom;
    this.llFileCheckBottomTab = llFileCheckBottomTab;
    this.llFileCheckTopTab = llFileCheckTopTab;
    this.llMainBottomTab = llMainBottomTab;
    this.llMainTopTab = llMainTopTab;
    this.viewPager = viewPager;
    this.yozoUiFileCheckBottom = yozoUiFileCheckBottom;
    // Registers the nested binding so the library treats it as a child of this binding; each of
    // the three included bindings gets this same call right after it is assigned.
    setContainedBinding(this.yozoUiFileCheckBottom);
    this.yozoUiFileCheckTab = yozoUiFileCheckTab;
    setContainedBinding(this.yozoUiFileCheckTab);
    this.yozoUiIncludeTab = yozoUiIncludeTab;
    setContainedBinding(this.yozoUiIncludeTab);
  }

  /**
   * 文件管理-多选-底部
   */
  @NonNull
  public final YozoUiFileCheckBottomBinding yozoUiFileCheckBottom;

  /**
   * Declared below the constructor that assigns it; as a final field it is set exactly once there,
   * so its position in the class does not matter.
   */
  @NonNull
  public final YozoUiFileCheckTabBinding yozoUiFileCheckTab;

  /**
   * 文件管理-默认状态
   */
  @NonNull
  public final YozoUiPhoneIncludeTabBinding yozoUiIncludeTab;

  @NonNull
  public static YozoUiHomeActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so this is the four-argument inflate with that
    // component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiHomeActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is a version of {@link #inflate(LayoutInflater, ViewGroup, boolean)} that allows
   * a DataBindingComponent to be passed in.
   */
  @NonNull
  public static YozoUiHomeActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only if the binding created for this layout id extends this class;
    // attachToRoot true adds the inflated tree to root.
    return (YozoUiHomeActivityMainBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.yozo_ui_home_activity_main, root, attachToRoot, bindingComponent);
  }

  /**
   * This routine is a version of {@link #inflate(LayoutInflater)} that allows
   * a DataBindingComponent to be passed in.
   */
  @NonNull
  public static YozoUiHomeActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with a null parent and no attachment, so the caller must add the returned root view
    // to a container itself.
    return (YozoUiHomeActivityMainBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.yozo_ui_home_activity_main, null, false, bindingComponent);
  }

  public static YozoUiHomeActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is a version of {@link #bind(View)} that allows
   * a DataBindingComponent to be passed in.
   */
  public static YozoUiHomeActivityMainBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id lets the library find or create the binding for an existing view, which must
    // come from this layout.
    return (YozoUiHomeActivityMainBinding)bind(bindingComponent, view, R.layout.yozo_ui_home_activity_main);
  }

  /**
   * Abstract, so how mMainActionBarVm is stored and applied to the views is left to the concrete
   * subclass.
   */
  public abstract void setMainActionBarVm(@Nullable MainPhoneActionBarViewModel mainActionBarVm);

  @Nullable
  public MainPhoneActionBarViewModel getMainActionBarVm() {
    // Returns whatever the last setMainActionBarVm call stored, or null before any call.
    return mMainActionBarVm;
  }

  /**
   * Each abstract setter, like this one for mVm, leaves storing and applying the value to the
   * subclass.
   */
  public abstract void setVm(@Nullable MainViewModel vm);

  @Nullable
  public MainViewModel getVm() {
    return mVm;
  }

  public abstract void setNavigation(@Nullable MyMainFragment.Navigation navigation);

  @Nullable
  public MyMainFragment.Navigation getNavigation() {
    // Returns the last navigation stored by the subclass setter, or null if none was set.
    return mNavigation;
  }

  public abstract void setLoginResp(@Nullable LoginResp loginResp);

  @Nullable
  public LoginResp getLoginResp() {
    // Returns the last LoginResp stored by setLoginResp in the subclass, or null before that.
    return mLoginResp;
  }
}
