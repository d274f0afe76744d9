/*
 * Declares the views and bindable variables of the recycle-bin layout, and the static methods that
 * inflate or bind it. A generated subclass supplies the setters and the actual view updates. Every
 * inflate overload ends in DataBindingUtil.inflate with R.layout.yozo_ui_recycle_activity and uses
 * the default DataBindingComponent when none is given. The bind overloads attach to a view that is
 * already inflated.
 */
package com.syrotro.office.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.office.home.vm.MultipleFilesSelectViewModel;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.ui.page.recycle_bin.RecycleBinActivity;
import com.syrotro.office.phone.vm.MainPhoneActionBarViewModel;

/**
 * The view references are public final fields, filled once in the constructor, so callers reach
 * the views directly without findViewById.
 */
public abstract class YozoUiRecycleActivityBinding extends ViewDataBinding {

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ImageView imTitleBarMenuBack;

  @NonNull
  public final YozoUiFileCheckTabBinding includeFileCheckTab;

  @NonNull
  public final RecyclerView listRecycleFiles;

  @NonNull
  public final LinearLayout llBottomTab;

  @NonNull
  public final LinearLayout llFileCheckTopTab;

  @NonNull
  public final LinearLayout llMainTopTab;

  @NonNull
  public final RelativeLayout rlTitleBarContainer;

  @NonNull
  public final TextView tvClearAll;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvRecycleDelete;

  @NonNull
  public final TextView tvRecycleRevert;

  /**
   * These fields hold the variables behind the abstract setters. The getters only return them, so
   * each is null until its setter runs.
   */
  @Bindable
  protected MainPhoneActionBarViewModel mViewModel;

  @Bindable
  protected RecycleBinActivity.ClickProxy mClick;

  @Bindable
  protected MultipleFilesSelectViewModel mMultiFileSelectViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The
   * views arrive already looked up by the subclass's constructor.
   */
  protected YozoUiRecycleActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView emptyView, ImageView imTitleBarMenuBack,
      YozoUiFileCheckTabBinding includeFileCheckTab, RecyclerView listRecycleFiles,
      LinearLayout llBottomTab, LinearLayout llFileCheckTopTab, LinearLayout llMainTopTab,
      RelativeLayout rlTitleBarContainer, TextView tvClearAll, TextView tvMainTitle,
      TextView tvRecycleDelete, TextView tvRecycleRevert) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.imTitleBarMenuBack = imTitleBarMenuBack;
    this.includeFileCheckTab = includeFileCheckTab;
    // Makes this binding the container of the included check-tab binding, so rebind requests from
    // that include are passed up to this binding.
    setContainedBinding(this.includeFileCheckTab);
    this.listRecycleFiles = listRecycleFiles;
    this.llBottomTab = llBottomTab;
    this.llFileCheckTopTab = llFileCheckTopTab;
    this.llMainTopTab = llMainTopTab;
    this.rlTitleBarContainer = rlTitleBarContainer;
    this.tvClearAll = tvClearAll;
    this.tvMainTitle = tvMainTitle;
    this.tvRecycleDelete = tvRecycleDelete;
    this.tvRecycleRevert = tvRecycleRevert;
  }

  /**
   * The subclass implements this setter to store the model and schedule the view updates that
   * depend on it.
   */
  public abstract void setViewModel(@Nullable MainPhoneActionBarViewModel viewModel);

  @Nullable
  public MainPhoneActionBarViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClick(@Nullable RecycleBinActivity.ClickProxy click);

  @Nullable
  public RecycleBinActivity.ClickProxy getClick() {
    return mClick;
  }

  public abstract void setMultiFileSelectViewModel(@Nullable
      MultipleFilesSelectViewModel multiFileSelectViewModel);

  @Nullable
  public MultipleFilesSelectViewModel getMultiFileSelectViewModel() {
    return mMultiFileSelectViewModel;
  }

  @NonNull
  public static YozoUiRecycleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiRecycleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the returned root is not attached to any view group.
   */
  @NonNull
  public static YozoUiRecycleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (YozoUiRecycleActivityBinding)DataBindingUtil.inflate(inflater, R.layout.yozo_ui_recycle_activity, null, false, component);
  }

  @NonNull
  public static YozoUiRecycleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (YozoUiRecycleActivityBinding)DataBindingUtil.inflate(inflater, R.layout.yozo_ui_recycle_activity, root, attachToRoot, component);
  }

  /**
   * Expects the view to be the root of a yozo_ui_recycle_activity layout, because it asks the base
   * class for that layout's binding and casts the result.
   */
  public static YozoUiRecycleActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static YozoUiRecycleActivityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (YozoUiRecycleActivityBinding)bind(component, view, R.layout.yozo_ui_recycle_activity);
  }
}
