/*
 * Declares the typed binding for the yozo_ui_localall_activity layout. Its final fields expose the
 * title-bar icons, the top and bottom tab bars, the refresh layout with its list, and the status
 * text views, plus the bindings of two included check layouts. Four @Bindable fields hold the view
 * models and load task that the layout reads. Callers get an instance through the static inflate
 * or bind factories, which pass the layout id and a binding component, by default
 * DataBindingUtil.getDefaultComponent(), to DataBindingUtil. The setters are abstract, so the
 * concrete subclass decides which variables mark bindings dirty and trigger a rebind; the getters
 * only return the protected fields.
 */
package com.syrotro.office.phone.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrotro.FileDataLoadTask;
import com.syrotro.office.home.vm.FileAllViewModel;
import com.syrotro.office.home.vm.MultipleFilesSelectViewModel;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.vm.MainPhoneActionBarViewModel;

public abstract class YozoUiLocalallActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ImageView imTitleBarMenuSearch;

  @NonNull
  public final ImageView imTitleBarMenuShot;

  @NonNull
  public final ImageView imTitleBarMenuUser;

  @NonNull
  public final ImageView ivMainTitle;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llFileCheckBottomTab;

  @NonNull
  public final LinearLayout llFileCheckTopTab;

  @NonNull
  public final LinearLayout llMainTopTab;

  @NonNull
  public final TextView needPermissionsView;

  @NonNull
  public final TextView progressView;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Bindings of the two included sub-layouts. The constructor registers each one as contained, so
   * this parent binding drives its updates instead of the included binding running on its own.
   */
  @NonNull
  public final YozoUiFileCheckBottomBinding yozoUiFileCheckBottom;

  @NonNull
  public final YozoUiFileCheckTabBinding yozoUiFileCheckTab;

  /**
   * These are protected so the subclass setters can assign them directly. They stay null until a
   * setter runs, and each getter returns its field unchanged.
   */
  @Bindable
  protected MainPhoneActionBarViewModel mMainActionBarVm;

  @Bindable
  protected MultipleFilesSelectViewModel mMultiFileSelectViewModel;

  @Bindable
  protected FileAllViewModel mFileAllViewModel;

  @Bindable
  protected FileDataLoadTask mFileDataLoadTask;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
   * from it. Every view argument is stored exactly as given, with no null check.
   */
  protected YozoUiLocalallActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView emptyView, ImageView imTitleBarMenuSearch, ImageView imTitleBarMenuShot,
      ImageView imTitleBarMenuUser, ImageView ivMainTitle, RecyclerView listView,
      LinearLayout llBottom, LinearLayout llFileCheckBottomTab, LinearLayout llFileCheckTopTab,
      LinearLayout llMainTopTab, TextView needPermissionsView, TextView progressView,
      SmartRefreshLayout srl, YozoUiFileCheckBottomBinding yozoUiFileCheckBottom,
      YozoUiFileCheckTabBinding yozoUiFileCheckTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.imTitleBarMenuSearch = imTitleBarMenuSearch;
    this.imTitleBarMenuShot = imTitleBarMenuShot;
    this.imTitleBarMenuUser = imTitleBarMenuUser;
    this.ivMainTitle = ivMainTitle;
    this.listView = listView;
    this.llBottom = llBottom;
    this.llFileCheckBottomTab = llFileCheckBottomTab;
    this.llFileCheckTopTab = llFileCheckTopTab;
    this.llMainTopTab = llMainTopTab;
    this.needPermissionsView = needPermissionsView;
    this.progressView = progressView;
    this.srl = srl;
    this.yozoUiFileCheckBottom = yozoUiFileCheckBottom;
    // Each included binding is registered right after it is assigned, so its pending bindings are
    // attached to this parent's binding pass.
    setContainedBinding(this.yozoUiFileCheckBottom);
    this.yozoUiFileCheckTab = yozoUiFileCheckTab;
    setContainedBinding(this.yozoUiFileCheckTab);
  }

  /**
   * Abstract so that the subclass decides whether setting this variable marks bindings dirty and
   * schedules a rebind.
   */
  public abstract void setMainActionBarVm(
      @Nullable MainPhoneActionBarViewModel mainActionBarVm);

  @Nullable
  public MainPhoneActionBarViewModel getMainActionBarVm() {
    return mMainActionBarVm;
  }

  public abstract void setMultiFileSelectViewModel(
      @Nullable MultipleFilesSelectViewModel multiFileSelectViewModel);

  @Nullable
  public MultipleFilesSelectViewModel getMultiFileSelectViewModel() {
    return mMultiFileSelectViewModel;
  }

  public abstract void setFileAllViewModel(@Nullable FileAllViewModel fileAllViewModel);

  @Nullable
  public FileAllViewModel getFileAllViewModel() {
    return mFileAllViewModel;
  }

  public abstract void setFileDataLoadTask(@Nullable FileDataLoadTask fileDataLoadTask);

  @Nullable
  public FileDataLoadTask getFileDataLoadTask() {
    return mFileDataLoadTask;
  }

  /**
   * The overloads without a component use DataBindingUtil.getDefaultComponent(). The overloads
   * without a root inflate detached, with a null root and attachToRoot false.
   */
  @NonNull
  public static YozoUiLocalallActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiLocalallActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiLocalallActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because DataBindingUtil.inflate returns the binding class that belongs to
    // R.layout.yozo_ui_localall_activity.
    return (YozoUiLocalallActivityBinding)DataBindingUtil.inflate(inflater, R.layout.yozo_ui_localall_activity, null, false, bindingComponent);
  }

  @NonNull
  public static YozoUiLocalallActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (YozoUiLocalallActivityBinding)DataBindingUtil.inflate(inflater, R.layout.yozo_ui_localall_activity, root, attachToRoot, bindingComponent);
  }

  /**
   * Wraps a view tree that was already inflated from R.layout.yozo_ui_localall_activity instead of
   * inflating a new one, again using the default component.
   */
  public static YozoUiLocalallActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static YozoUiLocalallActivityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (YozoUiLocalallActivityBinding)bind(bindingComponent, view, R.layout.yozo_ui_localall_activity);
  }
}
