/*
 * Defines the data-binding class for the minipad_yozo_ui_recycle_activity layout. It holds that
 * layout's plain views and three included-layout bindings as final fields, along with four
 * @Bindable variables. Every static inflate and bind factory hands the same layout id to
 * DataBindingUtil and casts the result to this type. The setters are abstract, so the concrete
 * subclass stores each value and schedules a rebind, while the getters here only return the stored
 * field.
 */
package com.syrotro.office.minipad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.office.desk.adapter.FileListAdapter;
import com.syrotro.office.desk.databinding.DeskLayoutYozoUiTitleBarBinding;
import com.syrotro.office.home.vm.MultipleFilesSelectViewModel;
import com.syrotro.office.home.vm.TitleBar;
import com.syrotro.office.home.vm.TitleBarViewModel;
import com.syrotro.office.minipad.R;

public abstract class MinipadYozoUiRecycleActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView listRecycleFiles;

  @NonNull
  public final LinearLayout llNoNet;

  @NonNull
  public final MinipadMultiActionBinding multiAction;

  @NonNull
  public final MinipadMultiActionHeadForRecycleBinding multiActionHead;

  @NonNull
  public final DeskLayoutYozoUiTitleBarBinding titleBar;

  /**
   * The four variables start as null and keep that value until the matching setter is called, so
   * each getter can return null.
   */
  @Bindable
  protected MultipleFilesSelectViewModel mMultiFileSelectViewModel;

  @Bindable
  protected TitleBarViewModel mTitleBarViewModel;

  @Bindable
  protected FileListAdapter mAdapter;

  @Bindable
  protected TitleBar mTitleBarListener;

  /**
   * The constructor calls setContainedBinding on each included binding to register this binding as
   * its container, so rebinding of the nested layouts is coordinated from here.
   */
  protected MinipadYozoUiRecycleActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView emptyView, RecyclerView listRecycleFiles, LinearLayout llNoNet,
      MinipadMultiActionBinding multiAction, MinipadMultiActionHeadForRecycleBinding multiActionHead,
      DeskLayoutYozoUiTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.listRecycleFiles = listRecycleFiles;
    this.llNoNet = llNoNet;
    this.multiAction = multiAction;
    setContainedBinding(this.multiAction);
    this.multiActionHead = multiActionHead;
    setContainedBinding(this.multiActionHead);
    this.titleBar = titleBar;
    setContainedBinding(this.titleBar);
  }

  /**
   * The view is inflated with no parent and is not attached, so its root takes no layout params
   * from a parent view group.
   */
  @NonNull
  public static MinipadYozoUiRecycleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (MinipadYozoUiRecycleActivityBinding) DataBindingUtil.inflate(inflater, R.layout.minipad_yozo_ui_recycle_activity, null, false, bindingComponent);
  }

  @NonNull
  public static MinipadYozoUiRecycleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes DataBindingUtil's default component, which may be null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MinipadYozoUiRecycleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload forwards to the four-argument form with the default component, keeping the
    // caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MinipadYozoUiRecycleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (MinipadYozoUiRecycleActivityBinding) DataBindingUtil.inflate(inflater, R.layout.minipad_yozo_ui_recycle_activity, root, attachToRoot, bindingComponent);
  }

  /**
   * Binds to a view that was already inflated from this layout, using the default component.
   */
  public static MinipadYozoUiRecycleActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MinipadYozoUiRecycleActivityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The base bind call looks up or creates the binding for this layout id, and the result is
    // cast to this type.
    return (MinipadYozoUiRecycleActivityBinding)bind(bindingComponent, view, R.layout.minipad_yozo_ui_recycle_activity);
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind, so the included layouts
   * receive it on the next binding pass.
   */
  public abstract void setMultiFileSelectViewModel(@Nullable MultipleFilesSelectViewModel multiFileSelectViewModel);

  @Nullable
  public MultipleFilesSelectViewModel getMultiFileSelectViewModel() {
    return mMultiFileSelectViewModel;
  }

  public abstract void setTitleBarViewModel(@Nullable TitleBarViewModel titleBarViewModel);

  @Nullable
  public TitleBarViewModel getTitleBarViewModel() {
    return mTitleBarViewModel;
  }

  public abstract void setAdapter(@Nullable FileListAdapter adapter);

  @Nullable
  public FileListAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setTitleBarListener(@Nullable TitleBar titleBarListener);

  @Nullable
  public TitleBar getTitleBarListener() {
    return mTitleBarListener;
  }
}
