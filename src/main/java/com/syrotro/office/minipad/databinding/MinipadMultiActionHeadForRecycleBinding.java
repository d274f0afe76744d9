/*
 * Abstract binding for the minipad_multi_action_head_for_recycle layout with three bindable
 * variables: a FileListAdapter, a MultipleFilesSelectViewModel and a TitleBarViewModel. Each
 * variable has an abstract setter for a subclass to implement and a getter over a protected field.
 * The static inflate overloads build the layout, and the bind overloads attach to an already
 * inflated view; both resolve to this layout's resource id and fall back to the default component
 * when none is given.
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

/**
 * Binding for the minipad_multi_action_head_for_recycle layout: only the root view is mapped.
 */
public abstract class MinipadMultiActionHeadForRecycleBinding extends ViewDataBinding {
  @Bindable
  protected com.syrotro.office.desk.adapter.FileListAdapter mAdapter;

  @Bindable
  protected com.syrotro.office.home.vm.MultipleFilesSelectViewModel mMultiFileSelectViewModel;

  /**
   * This third variable gets its own BR id, which a subclass's setVariable uses to route a
   * TitleBarViewModel to setTitleBarViewModel.
   */
  @Bindable
  protected com.syrotro.office.home.vm.TitleBarViewModel mTitleBarViewModel;

  protected MinipadMultiActionHeadForRecycleBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setAdapter(@Nullable com.syrotro.office.desk.adapter.FileListAdapter adapter);

  @Nullable
  public com.syrotro.office.desk.adapter.FileListAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setMultiFileSelectViewModel(@Nullable com.syrotro.office.home.vm.MultipleFilesSelectViewModel multiFileSelectViewModel);

  @Nullable
  public com.syrotro.office.home.vm.MultipleFilesSelectViewModel getMultiFileSelectViewModel() {
    return mMultiFileSelectViewModel;
  }

  public abstract void setTitleBarViewModel(@Nullable com.syrotro.office.home.vm.TitleBarViewModel titleBarViewModel);

  @Nullable
  public com.syrotro.office.home.vm.TitleBarViewModel getTitleBarViewModel() {
    return mTitleBarViewModel;
  }

  @NonNull
  public static MinipadMultiActionHeadForRecycleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This form uses whatever DataBindingUtil holds as its default component; the overload below
    // lets a caller pass its own DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MinipadMultiActionHeadForRecycleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<MinipadMultiActionHeadForRecycleBinding>inflate(inflater, com.syrotro.office.minipad.R.layout.minipad_multi_action_head_for_recycle, root, attachToRoot, component);
  }

  @NonNull
  public static MinipadMultiActionHeadForRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MinipadMultiActionHeadForRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent and attachToRoot false, the root is not attached and has no parent layout
    // params until the caller adds it.
    return DataBindingUtil.<MinipadMultiActionHeadForRecycleBinding>inflate(inflater, com.syrotro.office.minipad.R.layout.minipad_multi_action_head_for_recycle, null, false, component);
  }

  public static MinipadMultiActionHeadForRecycleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MinipadMultiActionHeadForRecycleBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes view was inflated from minipad_multi_action_head_for_recycle; the
    // one-argument bind above funnels here with the default component.
    return (MinipadMultiActionHeadForRecycleBinding)bind(component, view, com.syrotro.office.minipad.R.layout.minipad_multi_action_head_for_recycle);
  }
}
