/*
 * Abstract data binding for the desk_yozo_ui_recycle_activity layout. It exposes the layout's
 * empty-state text, file list and two included sub-bindings as final fields. It also keeps three
 * bindable variables whose getters read protected fields and whose setters are abstract. The
 * static inflate and bind factories all go through DataBindingUtil with this layout id, use the
 * default binding component when none is passed, and cast the result to this type.
 */
package com.syrotro.office.desk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.office.desk.R;
import com.syrotro.office.desk.adapter.FileListAdapter;
import com.syrotro.office.home.vm.MultipleFilesSelectViewModel;
import com.syrotro.office.home.vm.TitleBar;

public abstract class DeskYozoUiRecycleActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView listRecycleFiles;

  /**
   * Binding of the included multi-action layout, kept as a child binding rather than a plain view.
   */
  @NonNull
  public final DeskMultiActionBinding mutiAction;

  @NonNull
  public final DeskLayoutYozoUiTitleBarBinding titleBar;

  /**
   * Bindable variables are plain protected fields that the setter implementations write; the
   * getters below only read them back, so each returns null until its setter has run.
   */
  @Bindable
  protected MultipleFilesSelectViewModel mMultiFileSelectViewModel;

  @Bindable
  protected FileListAdapter mAdapter;

  @Bindable
  protected TitleBar mTitleBarListener;

  protected DeskYozoUiRecycleActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView emptyView, RecyclerView listRecycleFiles, DeskMultiActionBinding mutiAction,
      DeskLayoutYozoUiTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.listRecycleFiles = listRecycleFiles;
    this.mutiAction = mutiAction;
    // Each included binding is registered with setContainedBinding right after assignment, which
    // makes this binding the container of both nested bindings.
    setContainedBinding(this.mutiAction);
    this.titleBar = titleBar;
    setContainedBinding(this.titleBar);
  }

  public abstract void setMultiFileSelectViewModel(@Nullable MultipleFilesSelectViewModel multiFileSelectViewModel);

  @Nullable
  public MultipleFilesSelectViewModel getMultiFileSelectViewModel() {
    return mMultiFileSelectViewModel;
  }

  public abstract void setAdapter(@Nullable FileListAdapter adapter);

  @Nullable
  public FileListAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setTitleBarListener(@Nullable TitleBar titleBar);

  @Nullable
  public TitleBar getTitleBarListener() {
    return mTitleBarListener;
  }

  @NonNull
  public static DeskYozoUiRecycleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component argument fall back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiRecycleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (DeskYozoUiRecycleActivityBinding)DataBindingUtil.inflate(inflater, R.layout.desk_yozo_ui_recycle_activity, root, attachToRoot, component);
  }

  @NonNull
  public static DeskYozoUiRecycleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiRecycleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and the
    // caller must add it to a view hierarchy.
    return (DeskYozoUiRecycleActivityBinding)DataBindingUtil.inflate(inflater, R.layout.desk_yozo_ui_recycle_activity, null, false, component);
  }

  public static DeskYozoUiRecycleActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DeskYozoUiRecycleActivityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps a view that has already been inflated, looking it up against the
    // desk_yozo_ui_recycle_activity layout id with the given component.
    return (DeskYozoUiRecycleActivityBinding)bind(component, view, R.layout.desk_yozo_ui_recycle_activity);
  }
}
