/*
 * Gives typed access to four views of phone_local_file_choose_layout: folder, an
 * AutoLinefeedLayout; ivBack, an ImageView; list, a RecyclerView; and rlNofind, a RelativeLayout.
 * It also supplies static factories for the layout. All inflate overloads reach
 * DataBindingUtil.inflate with this layout id. The bind overloads reach ViewDataBinding.bind with
 * the same id, and the result is cast to this type. The concrete class is whichever one
 * DataBindingUtil maps to the layout. Omitting the component selects
 * DataBindingUtil.getDefaultComponent().
 */
package com.syrotro.office.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the phone_local_file_choose_layout layout: the views folder, ivBack, list, rlNofind.
 */
public abstract class PhoneLocalFileChooseLayoutBinding extends ViewDataBinding {
  @NonNull
  public final com.syrotro.office.home.widget.AutoLinefeedLayout folder;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView list;

  @NonNull
  public final android.widget.RelativeLayout rlNofind;

  /**
   * Assigns the four located views in the order the subclass passes them; _localFieldCount sizes
   * ViewDataBinding's observable tracking.
   */
  protected PhoneLocalFileChooseLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, com.syrotro.office.home.widget.AutoLinefeedLayout folder, android.widget.ImageView ivBack, androidx.recyclerview.widget.RecyclerView list, android.widget.RelativeLayout rlNofind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.folder = folder;
    this.ivBack = ivBack;
    this.list = list;
    this.rlNofind = rlNofind;
  }

  @NonNull
  public static PhoneLocalFileChooseLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true inserts the view into root; false borrows root's layout parameters only.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PhoneLocalFileChooseLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<PhoneLocalFileChooseLayoutBinding>inflate(inflater, com.syrotro.office.phone.R.layout.phone_local_file_choose_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PhoneLocalFileChooseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PhoneLocalFileChooseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached and parentless, so the returned root has no container layout parameters
    // until added.
    return DataBindingUtil.<PhoneLocalFileChooseLayoutBinding>inflate(inflater, com.syrotro.office.phone.R.layout.phone_local_file_choose_layout, null, false, component);
  }

  public static PhoneLocalFileChooseLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PhoneLocalFileChooseLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Requires a view from phone_local_file_choose_layout, since the generic result is cast to
    // this type.
    return (PhoneLocalFileChooseLayoutBinding)bind(component, view, com.syrotro.office.phone.R.layout.phone_local_file_choose_layout);
  }
}
