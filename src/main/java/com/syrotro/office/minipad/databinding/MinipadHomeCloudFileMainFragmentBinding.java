/*
 * Holds typed handles to every view and nested included binding of the cloud-file list screen,
 * plus seven bindable variables, and offers static ways to inflate or bind that layout. The
 * constructor receives all views and nested bindings already resolved and stores them in public
 * final fields. It also links the five included bindings to this one. Getters read the protected
 * variable fields, while the setters are abstract, so the concrete subclass decides how a new
 * value leads to a rebind. All inflate and bind factories go through DataBindingUtil with the same
 * layout resource, using the default component unless one is passed.
 */
package com.syrotro.office.minipad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrotro.io.remote.bean.response.LoginResp;
import com.syrotro.office.desk.adapter.FileListAdapter;
import com.syrotro.office.desk.databinding.DeskMainActionBinding;
import com.syrotro.office.desk.databinding.DeskYozoErrorLayoutBinding;
import com.syrotro.office.desk.view.DeskProgressView;
import com.syrotro.office.home.vm.FileCloudViewModel;
import com.syrotro.office.home.vm.FileListFilterViewModel;
import com.syrotro.office.home.vm.FileListSortViewModel;
import com.syrotro.office.home.vm.MainPadActionBarViewModel;
import com.syrotro.office.home.vm.MultipleFilesSelectViewModel;
import com.syrotro.office.home.widget.AutoLinefeedLayout;
import com.syrotro.office.minipad.R;

/**
 * Abstract, so callers always get a subclass instance from the factories below.
 */
public abstract class MinipadHomeCloudFileMainFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLogo;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView emptySearchView;

  @NonNull
  public final TextView emptyView;

  /**
   * Unlike the plain view fields, this is a whole nested binding; its views are reached through it
   * rather than directly from this class.
   */
  @NonNull
  public final DeskYozoErrorLayoutBinding errorLayout;

  @NonNull
  public final AutoLinefeedLayout folder;

  @NonNull
  public final ConstraintLayout folderFrameLayout;

  @NonNull
  public final Guideline lineGoldenSection;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout llCloudTitleText;

  @NonNull
  public final LinearLayout llNoNet;

  @NonNull
  public final DeskMainActionBinding mainAction;

  @NonNull
  public final MinipadMultiActionBinding multiAction;

  @NonNull
  public final MinipadMultiActionHeadBinding multiActionHead;

  @NonNull
  public final ConstraintLayout needLoginView;

  @NonNull
  public final DeskProgressView progressView;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final AppBarLayout subAction;

  @NonNull
  public final MinipadSubActionBinding subActionLayout;

  @Bindable
  protected FileListAdapter mAdapter;

  @Bindable
  protected FileListFilterViewModel mFileFilterViewModel;

  @Bindable
  protected LoginResp mLoginResp;

  @Bindable
  protected MainPadActionBarViewModel mMainPadActionBarViewModel;

  @Bindable
  protected MultipleFilesSelectViewModel mMultiFileSelectViewModel;

  @Bindable
  protected FileListSortViewModel mSortTypeViewModel;

  @Bindable
  protected FileCloudViewModel mViewModel;

  /**
   * The subclass calls this with each argument already cast from its mapped view array;
   * _localFieldCount is passed through to the base class as the number of observable slots that
   * subclass tracks.
   */
  protected MinipadHomeCloudFileMainFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView btnLogo, CoordinatorLayout coordinatorLayout,
      TextView emptySearchView, TextView emptyView, DeskYozoErrorLayoutBinding errorLayout,
      AutoLinefeedLayout folder, ConstraintLayout folderFrameLayout, Guideline lineGoldenSection,
      RecyclerView listView, LinearLayout llCloudTitleText, LinearLayout llNoNet,
      DeskMainActionBinding mainAction, MinipadMultiActionBinding multiAction,
      MinipadMultiActionHeadBinding multiActionHead, ConstraintLayout needLoginView,
      DeskProgressView progressView, SmartRefreshLayout srl, AppBarLayout subAction,
      MinipadSubActionBinding subActionLayout) {
    // The base class must be set up before any field assignment or setContainedBinding call below
    // uses it.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogo = btnLogo;
    this.coordinatorLayout = coordinatorLayout;
    this.emptySearchView = emptySearchView;
    this.emptyView = emptyView;
    this.errorLayout = errorLayout;
    // setContainedBinding is called for each of the five nested bindings (errorLayout, mainAction,
    // multiAction, multiActionHead, subActionLayout), and for no plain view.
    setContainedBinding(this.errorLayout);
    this.folder = folder;
    this.folderFrameLayout = folderFrameLayout;
    this.lineGoldenSection = lineGoldenSection;
    this.listView = listView;
    this.llCloudTitleText = llCloudTitleText;
    this.llNoNet = llNoNet;
    this.mainAction = mainAction;
    setContainedBinding(this.mainAction);
    this.multiAction = multiAction;
    setContainedBinding(this.multiAction);
    this.multiActionHead = multiActionHead;
    setContainedBinding(this.multiActionHead);
    this.needLoginView = needLoginView;
    this.progressView = progressView;
    this.srl = srl;
    this.subAction = subAction;
    this.subActionLayout = subActionLayout;
    setContainedBinding(this.subActionLayout);
  }

  /**
   * The subclass both stores the value and records that a rebind is needed; passing null is
   * allowed.
   */
  public abstract void setAdapter(@Nullable FileListAdapter adapter);

  /**
   * Returns whatever the last setter call stored, or null if the setter has not run yet.
   */
  @Nullable
  public FileListAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setFileFilterViewModel(@Nullable FileListFilterViewModel fileFilterViewModel);

  @Nullable
  public FileListFilterViewModel getFileFilterViewModel() {
    return mFileFilterViewModel;
  }

  public abstract void setLoginResp(@Nullable LoginResp loginResp);

  @Nullable
  public LoginResp getLoginResp() {
    return mLoginResp;
  }

  public abstract void setMainPadActionBarViewModel(@Nullable
      MainPadActionBarViewModel mainPadActionBarViewModel);

  @Nullable
  public MainPadActionBarViewModel getMainPadActionBarViewModel() {
    return mMainPadActionBarViewModel;
  }

  public abstract void setMultiFileSelectViewModel(@Nullable
      MultipleFilesSelectViewModel multiFileSelectViewModel);

  @Nullable
  public MultipleFilesSelectViewModel getMultiFileSelectViewModel() {
    return mMultiFileSelectViewModel;
  }

  public abstract void setSortTypeViewModel(@Nullable FileListSortViewModel sortTypeViewModel);

  @Nullable
  public FileListSortViewModel getSortTypeViewModel() {
    return mSortTypeViewModel;
  }

  public abstract void setViewModel(@Nullable FileCloudViewModel viewModel);

  @Nullable
  public FileCloudViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Same as the four-argument form, with the app-wide default binding component.
   */
  @NonNull
  public static MinipadHomeCloudFileMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes no parent, so the returned root is unattached and the caller must add it to a view
   * hierarchy itself.
   */
  @NonNull
  public static MinipadHomeCloudFileMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that takes a component, using the default one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MinipadHomeCloudFileMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null root and attachToRoot false, LayoutInflater creates no layout params from a
    // parent, so the root keeps only what its own attributes give it.
    return (MinipadHomeCloudFileMainFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.minipad_home_cloud_file_main_fragment, null, false, bindingComponent);
  }

  @NonNull
  public static MinipadHomeCloudFileMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true, the inflated view is added to root before the binding is
    // returned.
    return (MinipadHomeCloudFileMainFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.minipad_home_cloud_file_main_fragment, root, attachToRoot, bindingComponent);
  }

  /**
   * For a view that is already inflated; uses the default binding component.
   */
  public static MinipadHomeCloudFileMainFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MinipadHomeCloudFileMainFragmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view was inflated from minipad_home_cloud_file_main_fragment, which is
    // the layout id passed along.
    return (MinipadHomeCloudFileMainFragmentBinding)bind(bindingComponent, view, R.layout.minipad_home_cloud_file_main_fragment);
  }
}
