/*
 * Declares the binding type for the minipad_multi_action_head layout, which holds a bindable
 * FileListAdapter and MultipleFilesSelectViewModel read through getters and set through abstract
 * setters a subclass supplies. Every static inflate overload ends in DataBindingUtil.inflate with
 * that layout, and bind wraps a view that is already inflated. Overloads without a component use
 * DataBindingUtil's default component.
 */
package com.syrotro.office.minipad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrotro.office.desk.adapter.FileListAdapter;
import com.syrotro.office.home.vm.MultipleFilesSelectViewModel;
import com.syrotro.office.minipad.R;

public abstract class MinipadMultiActionHeadBinding extends ViewDataBinding {

  @Bindable
  protected FileListAdapter mAdapter;

  @Bindable
  protected MultipleFilesSelectViewModel mMultiFileSelectViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass will register.
   */
  protected MinipadMultiActionHeadBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MinipadMultiActionHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MinipadMultiActionHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MinipadMultiActionHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent and without attaching, so the caller must add the root view
    // itself.
    return DataBindingUtil.<MinipadMultiActionHeadBinding>inflate(inflater, R.layout.minipad_multi_action_head, null, false, component);
  }

  @NonNull
  public static MinipadMultiActionHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<MinipadMultiActionHeadBinding>inflate(inflater, R.layout.minipad_multi_action_head, root, attachToRoot, component);
  }

  public static MinipadMultiActionHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MinipadMultiActionHeadBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast assumes the view was inflated from minipad_multi_action_head.
    return (MinipadMultiActionHeadBinding)bind(component, view, R.layout.minipad_multi_action_head);
  }

  @Nullable
  public FileListAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * The setter is abstract, so each subclass decides whether storing the value triggers a rebind.
   */
  public abstract void setAdapter(@Nullable FileListAdapter adapter);

  @Nullable
  public MultipleFilesSelectViewModel getMultiFileSelectViewModel() {
    return mMultiFileSelectViewModel;
  }

  public abstract void setMultiFileSelectViewModel(
      @Nullable MultipleFilesSelectViewModel multiFileSelectViewModel);
}
