/*
 * Declares the typed view holder for the yozo_ui_phone_include_tab layout. It keeps the layout's
 * seven views as final fields and holds a MainPhoneActionBarViewModel in mVm, leaving setVm
 * abstract. All of the static inflate and bind methods route through DataBindingUtil with that
 * layout id, and they use the default DataBindingComponent when none is given.
 */
package com.syrotro.office.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrotro.office.phone.R;
import com.syrotro.office.phone.vm.MainPhoneActionBarViewModel;

public abstract class YozoUiPhoneIncludeTabBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imTitleBarMenuClear;
  @NonNull
  public final ImageView imTitleBarMenuNewf;
  @NonNull
  public final ImageView imTitleBarMenuSearch;
  @NonNull
  public final ImageView imTitleBarMenuShot;
  @NonNull
  public final ImageView imTitleBarMenuUser;
  @NonNull
  public final ImageView ivMainTitle;
  @NonNull
  public final RelativeLayout rlTitleBarContainer;
  @Bindable
  protected MainPhoneActionBarViewModel mVm;

  protected YozoUiPhoneIncludeTabBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imTitleBarMenuClear, ImageView imTitleBarMenuNewf,
      ImageView imTitleBarMenuSearch, ImageView imTitleBarMenuShot, ImageView imTitleBarMenuUser,
      ImageView ivMainTitle, RelativeLayout rlTitleBarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imTitleBarMenuClear = imTitleBarMenuClear;
    this.imTitleBarMenuNewf = imTitleBarMenuNewf;
    this.imTitleBarMenuSearch = imTitleBarMenuSearch;
    this.imTitleBarMenuShot = imTitleBarMenuShot;
    this.imTitleBarMenuUser = imTitleBarMenuUser;
    this.ivMainTitle = ivMainTitle;
    this.rlTitleBarContainer = rlTitleBarContainer;
  }

  public abstract void setVm(@Nullable MainPhoneActionBarViewModel vm);

  @Nullable
  public MainPhoneActionBarViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static YozoUiPhoneIncludeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With no component given, the default from DataBindingUtil.getDefaultComponent is used, which
    // may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiPhoneIncludeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiPhoneIncludeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and attachToRoot false, so the returned root gets no layout params
    // from a parent.
    return androidx.databinding.DataBindingUtil.<YozoUiPhoneIncludeTabBinding>inflate(inflater, R.layout.yozo_ui_phone_include_tab, null, false, component);
  }

  @NonNull
  public static YozoUiPhoneIncludeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // root supplies layout params and, when attachToRoot is true, becomes the new view's parent.
    return androidx.databinding.DataBindingUtil.<YozoUiPhoneIncludeTabBinding>inflate(inflater, R.layout.yozo_ui_phone_include_tab, root, attachToRoot, component);
  }

  public static YozoUiPhoneIncludeTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static YozoUiPhoneIncludeTabBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds an already inflated view; the layout id tells ViewDataBinding.bind which binding to
    // build, and the result is cast to this type.
    return (YozoUiPhoneIncludeTabBinding)bind(component, view, R.layout.yozo_ui_phone_include_tab);
  }
}
