/*
 * Connects the layout yozo_ui_file_check_bottom to two bindable variables, a MainViewModel named
 * vm and a MainPhoneActionBarViewModel named viewModel, and exposes ten LinearLayout views as
 * final fields. Callers get instances through the static inflate and bind methods. These pass the
 * layout id to DataBindingUtil and use the default DataBindingComponent when none is given. The
 * abstract setters are left to a concrete binding class, while the getters return the protected
 * fields those setters store.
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

import com.syrotro.office.home.vm.MainViewModel;
import com.syrotro.office.phone.R;
import com.syrotro.office.phone.vm.MainPhoneActionBarViewModel;

public abstract class YozoUiFileCheckBottomBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llCheckBottomChecked;

  @NonNull
  public final LinearLayout llCheckBottomCopy;

  @NonNull
  public final LinearLayout llCheckBottomDel;

  @NonNull
  public final LinearLayout llCheckBottomDownload;

  @NonNull
  public final LinearLayout llCheckBottomMove;

  @NonNull
  public final LinearLayout llCheckBottomRemove;

  @NonNull
  public final LinearLayout llCheckBottomShare;

  @NonNull
  public final LinearLayout llCheckBottomStar;

  @NonNull
  public final LinearLayout llCheckBottomUpload;

  @NonNull
  public final LinearLayout llFileCheckBottom;

  /**
   * Null is allowed. getVm returns whatever the setter last stored, with no copy.
   */
  @Bindable
  protected MainViewModel mVm;

  /**
   * A separate variable from mVm, with its own type and its own setter.
   */
  @Bindable
  protected MainPhoneActionBarViewModel mViewModel;

  /**
   * _localFieldCount reserves observable listener slots for the concrete binding. The ten views
   * come from the inflated _root and are kept as final references.
   */
  protected YozoUiFileCheckBottomBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llCheckBottomChecked, LinearLayout llCheckBottomCopy,
      LinearLayout llCheckBottomDel, LinearLayout llCheckBottomDownload,
      LinearLayout llCheckBottomMove, LinearLayout llCheckBottomRemove,
      LinearLayout llCheckBottomShare, LinearLayout llCheckBottomStar,
      LinearLayout llCheckBottomUpload, LinearLayout llFileCheckBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llCheckBottomChecked = llCheckBottomChecked;
    this.llCheckBottomCopy = llCheckBottomCopy;
    this.llCheckBottomDel = llCheckBottomDel;
    this.llCheckBottomDownload = llCheckBottomDownload;
    this.llCheckBottomMove = llCheckBottomMove;
    this.llCheckBottomRemove = llCheckBottomRemove;
    this.llCheckBottomShare = llCheckBottomShare;
    this.llCheckBottomStar = llCheckBottomStar;
    this.llCheckBottomUpload = llCheckBottomUpload;
    this.llFileCheckBottom = llFileCheckBottom;
  }

  public abstract void setVm(@Nullable MainViewModel vm);

  @Nullable
  public MainViewModel getVm() {
    return mVm;
  }

  public abstract void setViewModel(@Nullable MainPhoneActionBarViewModel viewModel);

  @Nullable
  public MainPhoneActionBarViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root. With false, root only supplies
   * layout parameters and may be null.
   */
  @NonNull
  public static YozoUiFileCheckBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiFileCheckBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
   * hierarchy itself.
   */
  @NonNull
  public static YozoUiFileCheckBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return ((YozoUiFileCheckBottomBinding)DataBindingUtil.inflate(inflater, R.layout.yozo_ui_file_check_bottom, null, false, component));
  }

  @NonNull
  public static YozoUiFileCheckBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return ((YozoUiFileCheckBottomBinding)DataBindingUtil.inflate(inflater, R.layout.yozo_ui_file_check_bottom, root, attachToRoot, component));
  }

  /**
   * Wraps a view already inflated from yozo_ui_file_check_bottom instead of inflating a new one.
   */
  public static YozoUiFileCheckBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static YozoUiFileCheckBottomBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (com.syrotro.office.phone.databinding.YozoUiFileCheckBottomBinding)bind(component, view, R.layout.yozo_ui_file_check_bottom);
  }
}
