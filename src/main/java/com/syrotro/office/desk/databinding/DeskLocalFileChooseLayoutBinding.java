/*
 * Declares the binding for the local-file chooser layout, exposing the folder AutoLinefeedLayout,
 * the RecyclerView list, the tvTitle TextView and the tvTitleLine view as final fields. It has no
 * bindable variables, so a caller only inflates or binds it and then drives these views directly.
 * The static factories either inflate desk_local_file_choose_layout or wrap a view already
 * inflated from it.
 */
package com.syrotro.office.desk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.office.desk.R;
import com.syrotro.office.home.widget.AutoLinefeedLayout;

public abstract class DeskLocalFileChooseLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AutoLinefeedLayout folder;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View tvTitleLine;

  /**
   * Views arrive in this constructor's parameter order, which the subclass must match when pulling
   * them from its mapped array.
   */
  protected DeskLocalFileChooseLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AutoLinefeedLayout folder, RecyclerView list, TextView tvTitle,
      View tvTitleLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.folder = folder;
    this.list = list;
    this.tvTitle = tvTitle;
    this.tvTitleLine = tvTitleLine;
  }

  @NonNull
  public static DeskLocalFileChooseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is false, root still supplies layout parameters to the inflated view.
   */
  @NonNull
  public static DeskLocalFileChooseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (DeskLocalFileChooseLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.desk_local_file_choose_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DeskLocalFileChooseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Produces a detached hierarchy; the caller must add getRoot() to a parent.
   */
  @NonNull
  public static DeskLocalFileChooseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (DeskLocalFileChooseLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.desk_local_file_choose_layout, null, false, component);
  }

  public static DeskLocalFileChooseLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Reuses an existing view inflated from this layout rather than inflating a new one.
   */
  public static DeskLocalFileChooseLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (DeskLocalFileChooseLayoutBinding) bind(component, view, R.layout.desk_local_file_choose_layout);
  }
}
