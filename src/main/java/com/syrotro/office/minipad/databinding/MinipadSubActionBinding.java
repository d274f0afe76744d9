/*
 * Abstract binding for the minipad_sub_action layout that exposes three views with ids as public
 * final fields. It holds five bindable variables: a MultipleFilesSelectViewModel, a
 * FileListSortViewModel, a FileListFilterViewModel, a FileListAdapter and a
 * MainPadActionBarViewModel. A subclass implements the setters, and the getters return the
 * protected fields. The inflate and bind overloads resolve to the minipad_sub_action layout and
 * fall back to the default component when none is given.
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
 * Binding for the minipad_sub_action layout: the views actionLayout, actionSelect, actionGirdList.
 */
public abstract class MinipadSubActionBinding extends ViewDataBinding {
  /**
   * This field and the two below are public so callers can reach the views directly; they are
   * final and set once in the constructor.
   */
  @NonNull
  public final android.widget.TextView actionGirdList;

  @NonNull
  public final android.widget.LinearLayout actionLayout;

  @NonNull
  public final android.widget.TextView actionSelect;

  @Bindable
  protected com.syrotro.office.home.vm.MultipleFilesSelectViewModel mMultiFileSelectViewModel;

  /**
   * The field names do not match the types: mSortTypeViewModel holds a FileListSortViewModel and
   * mFileFilterViewModel holds a FileListFilterViewModel, and the setter and getter names follow
   * the field names.
   */
  @Bindable
  protected com.syrotro.office.home.vm.FileListSortViewModel mSortTypeViewModel;

  @Bindable
  protected com.syrotro.office.home.vm.FileListFilterViewModel mFileFilterViewModel;

  @Bindable
  protected com.syrotro.office.desk.adapter.FileListAdapter mAdapter;

  @Bindable
  protected com.syrotro.office.home.vm.MainPadActionBarViewModel mViewModel;

  /**
   * The subclass passes in the three views it found in the layout; they are stored as given after
   * the base constructor has run.
   */
  protected MinipadSubActionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.TextView actionGirdList, android.widget.LinearLayout actionLayout, android.widget.TextView actionSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionGirdList = actionGirdList;
    this.actionLayout = actionLayout;
    this.actionSelect = actionSelect;
  }

  public abstract void setMultiFileSelectViewModel(@Nullable com.syrotro.office.home.vm.MultipleFilesSelectViewModel multiFileSelectViewModel);

  @Nullable
  public com.syrotro.office.home.vm.MultipleFilesSelectViewModel getMultiFileSelectViewModel() {
    return mMultiFileSelectViewModel;
  }

  public abstract void setSortTypeViewModel(@Nullable com.syrotro.office.home.vm.FileListSortViewModel sortTypeViewModel);

  @Nullable
  public com.syrotro.office.home.vm.FileListSortViewModel getSortTypeViewModel() {
    return mSortTypeViewModel;
  }

  public abstract void setFileFilterViewModel(@Nullable com.syrotro.office.home.vm.FileListFilterViewModel fileFilterViewModel);

  @Nullable
  public com.syrotro.office.home.vm.FileListFilterViewModel getFileFilterViewModel() {
    return mFileFilterViewModel;
  }

  public abstract void setAdapter(@Nullable com.syrotro.office.desk.adapter.FileListAdapter adapter);

  @Nullable
  public com.syrotro.office.desk.adapter.FileListAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * The plainly named viewModel variable is the one that carries the MainPadActionBarViewModel;
   * its getter returns null until a subclass stores a value.
   */
  public abstract void setViewModel(@Nullable com.syrotro.office.home.vm.MainPadActionBarViewModel viewModel);

  @Nullable
  public com.syrotro.office.home.vm.MainPadActionBarViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MinipadSubActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MinipadSubActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<MinipadSubActionBinding>inflate(inflater, com.syrotro.office.minipad.R.layout.minipad_sub_action, root, attachToRoot, component);
  }

  @NonNull
  public static MinipadSubActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MinipadSubActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // This parentless form leaves the view unattached, with no parent layout params.
    return DataBindingUtil.<MinipadSubActionBinding>inflate(inflater, com.syrotro.office.minipad.R.layout.minipad_sub_action, null, false, component);
  }

  public static MinipadSubActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MinipadSubActionBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes view was inflated from minipad_sub_action.
    return (MinipadSubActionBinding)bind(component, view, com.syrotro.office.minipad.R.layout.minipad_sub_action);
  }
}
