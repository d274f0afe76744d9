/*
 * Declares the binding for the home file-list fragment layout. It exposes the layout's views: a
 * RecyclerView, a SmartRefreshLayout, a FrameLayout, a LinearLayout, three text views and two
 * included action bindings. It also keeps four bindable variables: a FileListAdapter and three
 * view models. Their setters are abstract, so the concrete subclass decides which ones cause a
 * refresh. The static inflate and bind overloads all end at one layout resource, cast the
 * library's result to this type, and use the default component when none is given.
 */
package com.syrotro.office.desk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrotro.office.desk.R;
import com.syrotro.office.desk.adapter.FileListAdapter;
import com.syrotro.office.home.vm.FileRecentViewModel;
import com.syrotro.office.home.vm.MainPadActionBarViewModel;
import com.syrotro.office.home.vm.MultipleFilesSelectViewModel;

public abstract class DeskHomeListFileFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptySearchView;

  @NonNull
  public final FrameLayout emptyView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout llNoNet;

  @NonNull
  public final DeskMainActionBinding mainAction;

  @NonNull
  public final DeskMultiActionBinding multiAction;

  @NonNull
  public final TextView needPermissionsView;

  @NonNull
  public final TextView progressView;

  @NonNull
  public final SmartRefreshLayout srl;

  @Bindable
  protected FileListAdapter mAdapter;

  @Bindable
  protected MainPadActionBarViewModel mMainPadActionBarViewModel;

  @Bindable
  protected MultipleFilesSelectViewModel mMultiFileSelectViewModel;

  @Bindable
  protected FileRecentViewModel mViewModel;

  /**
   * The subclass passes views in the order it cast them from its mapping array; adding a view
   * means changing both signatures together.
   */
  protected DeskHomeListFileFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView emptySearchView, FrameLayout emptyView, RecyclerView listView,
      LinearLayout llNoNet, DeskMainActionBinding mainAction, DeskMultiActionBinding multiAction,
      TextView needPermissionsView, TextView progressView, SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptySearchView = emptySearchView;
    this.emptyView = emptyView;
    this.listView = listView;
    this.llNoNet = llNoNet;
    this.mainAction = mainAction;
    // Both included bindings are registered as contained here, so their rebind requests are routed
    // through this binding.
    setContainedBinding(this.mainAction);
    this.multiAction = multiAction;
    setContainedBinding(this.multiAction);
    this.needPermissionsView = needPermissionsView;
    this.progressView = progressView;
    this.srl = srl;
  }

  /**
   * Abstract: the implementing class sets a dirty bit for a new adapter and schedules a rebind.
   */
  public abstract void setAdapter(@Nullable FileListAdapter adapter);

  @Nullable
  public FileListAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * The implementing class passes this model to the included main-action binding during
   * executeBindings.
   */
  public abstract void setMainPadActionBarViewModel(
      @Nullable MainPadActionBarViewModel mainPadActionBarViewModel);

  @Nullable
  public MainPadActionBarViewModel getMainPadActionBarViewModel() {
    return mMainPadActionBarViewModel;
  }

  /**
   * The implementing class passes this model to the included multi-action binding.
   */
  public abstract void setMultiFileSelectViewModel(
      @Nullable MultipleFilesSelectViewModel multiFileSelectViewModel);

  @Nullable
  public MultipleFilesSelectViewModel getMultiFileSelectViewModel() {
    return mMultiFileSelectViewModel;
  }

  public abstract void setViewModel(@Nullable FileRecentViewModel viewModel);

  @Nullable
  public FileRecentViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DeskHomeListFileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Has a parent but no component, so it uses the default component and delegates to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskHomeListFileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskHomeListFileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (DeskHomeListFileFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.desk_home_list_file_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DeskHomeListFileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and no attachment; the caller must add the returned root view
    // somewhere.
    return (DeskHomeListFileFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.desk_home_list_file_fragment, null, false, component);
  }

  public static DeskHomeListFileFragmentBinding bind(@NonNull View view) {
    // Takes the default component and delegates to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DeskHomeListFileFragmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds an already inflated view; the cast is valid only for a view from this layout resource.
    return (DeskHomeListFileFragmentBinding)bind(component, view, R.layout.desk_home_list_file_fragment);
  }
}
