/*
 * Declares the typed view fields and the two bindable variables for the
 * yozo_ui_phonelocal_file_list_view layout, and provides static factories that inflate or bind
 * that layout. The layout holds title bar buttons, a file RecyclerView, a navigation layout, an
 * empty-result view and two nested bindings. Concrete subclasses implement setClick and
 * setMainActionBarVm, which fill the protected fields read back by the getters. The nested
 * bindings are registered with setContainedBinding, so this binding manages them as its children.
 */
package com.syrotro.office.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.office.home.widget.AutoLinefeedLayout;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.ui.common.open.LocalPhoneActivity;
import com.syrotro.office.phone.vm.MainPhoneActionBarViewModel;

public abstract class YozoUiPhonelocalFileListViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imTitleBarMenuSearch;

  @NonNull
  public final ImageView imTitleBarMenuShot;

  @NonNull
  public final ImageView imTitleBarMenuUser;

  @NonNull
  public final ImageView ivMainTitle;

  @NonNull
  public final ImageView ivNotfindFile;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llFileCheckBottomTab;

  @NonNull
  public final LinearLayout llFileCheckTopTab;

  @NonNull
  public final LinearLayout llMainTopTab;

  @NonNull
  public final RecyclerView lvNavFileList;

  @NonNull
  public final AutoLinefeedLayout navLayout;

  @NonNull
  public final RelativeLayout rlNofind;

  /**
   * Filled only through a subclass's setClick; it stays null until then, and getClick returns it
   * unchanged.
   */
  @Bindable
  protected LocalPhoneActivity.ClickProxy mClick;

  /**
   * Filled only through a subclass's setMainActionBarVm; it stays null until then, and
   * getMainActionBarVm returns it unchanged.
   */
  @Bindable
  protected MainPhoneActionBarViewModel mMainActionBarVm;

  @NonNull
  public final YozoUiFileCheckBottomBinding yozoUiFileCheckBottom;

  @NonNull
  public final YozoUiFileCheckTabBinding yozoUiFileCheckTab;

  /**
   * _localFieldCount is the number of observables the subclass can watch. The views arrive already
   * looked up by the subclass, and each nested binding is linked through setContainedBinding right
   * after it is assigned.
   */
  protected YozoUiPhonelocalFileListViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView imTitleBarMenuSearch, ImageView imTitleBarMenuShot, ImageView imTitleBarMenuUser,
      ImageView ivMainTitle, ImageView ivNotfindFile, LinearLayout llBottom,
      LinearLayout llFileCheckBottomTab, LinearLayout llFileCheckTopTab,
      LinearLayout llMainTopTab, RecyclerView lvNavFileList, AutoLinefeedLayout navLayout,
      RelativeLayout rlNofind, YozoUiFileCheckBottomBinding yozoUiFileCheckBottom,
      YozoUiFileCheckTabBinding yozoUiFileCheckTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imTitleBarMenuSearch = imTitleBarMenuSearch;
    this.imTitleBarMenuShot = imTitleBarMenuShot;
    this.imTitleBarMenuUser = imTitleBarMenuUser;
    this.ivMainTitle = ivMainTitle;
    this.ivNotfindFile = ivNotfindFile;
    this.llBottom = llBottom;
    this.llFileCheckBottomTab = llFileCheckBottomTab;
    this.llFileCheckTopTab = llFileCheckTopTab;
    this.llMainTopTab = llMainTopTab;
    this.lvNavFileList = lvNavFileList;
    this.navLayout = navLayout;
    this.rlNofind = rlNofind;
    this.yozoUiFileCheckBottom = yozoUiFileCheckBottom;
    // Links the nested bottom binding to this one as its container; the tab binding below is
    // linked the same way.
    setContainedBinding(this.yozoUiFileCheckBottom);
    this.yozoUiFileCheckTab = yozoUiFileCheckTab;
    setContainedBinding(this.yozoUiFileCheckTab);
  }

  /**
   * Implemented by a subclass; the value ends up in mClick and is read back by getClick.
   */
  public abstract void setClick(@Nullable LocalPhoneActivity.ClickProxy Click);

  @Nullable
  public LocalPhoneActivity.ClickProxy getClick() {
    return mClick;
  }

  public abstract void setMainActionBarVm(@Nullable MainPhoneActionBarViewModel MainActionBarVm);

  @Nullable
  public MainPhoneActionBarViewModel getMainActionBarVm() {
    return mMainActionBarVm;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot true, the inflated view is added to
   * root.
   */
  @NonNull
  public static YozoUiPhonelocalFileListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on R.layout.yozo_ui_phonelocal_file_list_view producing this binding type.
   */
  @NonNull
  public static YozoUiPhonelocalFileListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (YozoUiPhonelocalFileListViewBinding) DataBindingUtil.inflate(inflater, R.layout.yozo_ui_phonelocal_file_list_view, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static YozoUiPhonelocalFileListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiPhonelocalFileListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (YozoUiPhonelocalFileListViewBinding) DataBindingUtil.inflate(inflater, R.layout.yozo_ui_phonelocal_file_list_view, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component.
   */
  public static YozoUiPhonelocalFileListViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static YozoUiPhonelocalFileListViewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Delegates to ViewDataBinding.bind with this layout id; the cast assumes the view came from
    // this layout.
    return (YozoUiPhonelocalFileListViewBinding)bind(component, view, R.layout.yozo_ui_phonelocal_file_list_view);
  }
}
