/*
 * Connects the sort dialog layout yozo_ui_dialog_sort_new to two bindable variables, a
 * FileSortDialog.ClickProxy and a SortInfoViewModel, and exposes the layout's fourteen views that
 * have ids as final fields. Callers get an instance through the static inflate or bind methods.
 * Each of these passes the layout id to DataBindingUtil, and uses the default DataBindingComponent
 * when none is given. YozoUiDialogSortNewBindingImpl passes the views into the protected
 * constructor and implements the two setters. The getters return the protected fields those
 * setters store.
 */
package com.syrotro.office.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrotro.office.phone.R;
import com.syrotro.office.phone.ui.dialog.FileSortDialog;
import com.syrotro.office.phone.vm.SortInfoViewModel;

public abstract class YozoUiDialogSortNewBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSortDown;

  @NonNull
  public final Button btnSortUp;

  @NonNull
  public final ImageView ivSortName;

  @NonNull
  public final ImageView ivSortNameSelected;

  @NonNull
  public final ImageView ivSortSize;

  @NonNull
  public final ImageView ivSortSizeSelected;

  @NonNull
  public final ImageView ivSortTime;

  @NonNull
  public final ImageView ivSortTimeSelected;

  @NonNull
  public final ImageView ivSortType;

  @NonNull
  public final ImageView ivSortTypeSelected;

  @NonNull
  public final RelativeLayout rlSortName;

  @NonNull
  public final RelativeLayout rlSortSize;

  @NonNull
  public final RelativeLayout rlSortTime;

  @NonNull
  public final RelativeLayout rlSortType;

  /**
   * Written by setClick in YozoUiDialogSortNewBindingImpl. Null is allowed, and getClick returns
   * whatever was last stored.
   */
  @Bindable
  protected FileSortDialog.ClickProxy mClick;

  /**
   * Written by setViewModel. A null view model is allowed and makes every sort row show its plain
   * icon.
   */
  @Bindable
  protected SortInfoViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to reserve for change
   * listeners. The view arguments are the already inflated children of _root and are kept as final
   * references.
   */
  protected YozoUiDialogSortNewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnSortDown, Button btnSortUp, ImageView ivSortName,
      ImageView ivSortNameSelected, ImageView ivSortSize, ImageView ivSortSizeSelected,
      ImageView ivSortTime, ImageView ivSortTimeSelected, ImageView ivSortType,
      ImageView ivSortTypeSelected, RelativeLayout rlSortName, RelativeLayout rlSortSize,
      RelativeLayout rlSortTime, RelativeLayout rlSortType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSortDown = btnSortDown;
    this.btnSortUp = btnSortUp;
    this.ivSortName = ivSortName;
    this.ivSortNameSelected = ivSortNameSelected;
    this.ivSortSize = ivSortSize;
    this.ivSortSizeSelected = ivSortSizeSelected;
    this.ivSortTime = ivSortTime;
    this.ivSortTimeSelected = ivSortTimeSelected;
    this.ivSortType = ivSortType;
    this.ivSortTypeSelected = ivSortTypeSelected;
    this.rlSortName = rlSortName;
    this.rlSortSize = rlSortSize;
    this.rlSortTime = rlSortTime;
    this.rlSortType = rlSortType;
  }

  public abstract void setClick(@Nullable FileSortDialog.ClickProxy click);

  @Nullable
  public FileSortDialog.ClickProxy getClick() {
    return mClick;
  }

  public abstract void setViewModel(@Nullable SortInfoViewModel viewModel);

  @Nullable
  public SortInfoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root. With false, root only supplies
   * layout parameters and may be null.
   */
  @NonNull
  public static YozoUiDialogSortNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiDialogSortNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static YozoUiDialogSortNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return ((YozoUiDialogSortNewBinding)DataBindingUtil.inflate(inflater, R.layout.yozo_ui_dialog_sort_new, null, false, component));
  }

  @NonNull
  public static YozoUiDialogSortNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return ((YozoUiDialogSortNewBinding)DataBindingUtil.inflate(inflater, R.layout.yozo_ui_dialog_sort_new, root, attachToRoot, component));
  }

  /**
   * Wraps a view already inflated from yozo_ui_dialog_sort_new instead of inflating a new one.
   */
  public static YozoUiDialogSortNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static YozoUiDialogSortNewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (com.syrotro.office.phone.databinding.YozoUiDialogSortNewBinding)bind(component, view, R.layout.yozo_ui_dialog_sort_new);
  }
}
