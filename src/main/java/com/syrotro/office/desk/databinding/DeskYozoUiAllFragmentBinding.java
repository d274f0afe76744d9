/*
 * Declares view handles and five bindable variables for the all-files fragment layout. The views
 * are a list inside a refresh layout, empty and permission message texts, a tab strip, and two
 * included action-bar bindings. Each variable is held in a protected field that a concrete
 * subclass fills through an abstract setter; its getter returns the last value set, or null before
 * any. Static inflate and bind overloads resolve the layout through DataBindingUtil, using the
 * default binding component unless one is passed.
 */
package com.syrotro.office.desk.databinding;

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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrotro.FileDataLoadTask;
import com.syrotro.office.desk.R;
import com.syrotro.office.desk.adapter.FileListAdapter;
import com.syrotro.office.home.vm.FileAllViewModel;
import com.syrotro.office.home.vm.MainPadActionBarViewModel;
import com.syrotro.office.home.vm.MultipleFilesSelectViewModel;

public abstract class DeskYozoUiAllFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView listView;

  /**
   * Included binding for the main action bar; the constructor registers it as contained.
   */
  @NonNull
  public final DeskMainActionBinding mainAction;

  /**
   * Included binding for the multi-select action bar, using the field name as it stands.
   */
  @NonNull
  public final DeskMultiActionBinding mutiAction;

  @NonNull
  public final TextView needPermissionsView;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final LinearLayout tabLayout;

  @Bindable
  protected FileAllViewModel mFileAllViewModel;

  @Bindable
  protected FileListAdapter mAdapter;

  @Bindable
  protected MainPadActionBarViewModel mMainPadActionBarViewModel;

  @Bindable
  protected MultipleFilesSelectViewModel mMultiFileSelectViewModel;

  @Bindable
  protected FileDataLoadTask mFileDataLoadTask;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observed local fields.
   */
  protected DeskYozoUiAllFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView emptyView, RecyclerView listView,
      DeskMainActionBinding mainAction, DeskMultiActionBinding mutiAction,
      TextView needPermissionsView, SmartRefreshLayout srl, LinearLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.listView = listView;
    this.mainAction = mainAction;
    // setContainedBinding links the include to this parent, so rebind requests from the include go
    // through this binding.
    setContainedBinding(this.mainAction);
    this.mutiAction = mutiAction;
    // The second include is linked the same way, after its field is assigned, so the call never
    // receives null from an unset field.
    setContainedBinding(this.mutiAction);
    this.needPermissionsView = needPermissionsView;
    this.srl = srl;
    this.tabLayout = tabLayout;
  }

  /**
   * A subclass decides whether setting this marks a dirty bit and requests a rebind.
   */
  public abstract void setFileAllViewModel(@Nullable FileAllViewModel fileAllViewModel);

  @Nullable
  public FileAllViewModel getFileAllViewModel() {
    return mFileAllViewModel;
  }

  public abstract void setAdapter(@Nullable FileListAdapter adapter);

  @Nullable
  public FileListAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setMainPadActionBarViewModel(
      @Nullable MainPadActionBarViewModel mainPadActionBarViewModel);

  @Nullable
  public MainPadActionBarViewModel getMainPadActionBarViewModel() {
    return mMainPadActionBarViewModel;
  }

  public abstract void setMultiFileSelectViewModel(
      @Nullable MultipleFilesSelectViewModel multiFileSelectViewModel);

  @Nullable
  public MultipleFilesSelectViewModel getMultiFileSelectViewModel() {
    return mMultiFileSelectViewModel;
  }

  /**
   * The loading task is held like the view models and exposed through the getter below.
   */
  public abstract void setFileDataLoadTask(@Nullable FileDataLoadTask fileDataLoadTask);

  @Nullable
  public FileDataLoadTask getFileDataLoadTask() {
    return mFileDataLoadTask;
  }

  @NonNull
  public static DeskYozoUiAllFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiAllFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiAllFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because DataBindingUtil.inflate returns the binding class mapped to this
    // layout id.
    return (DeskYozoUiAllFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.desk_yozo_ui_all_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DeskYozoUiAllFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and no attach, so the caller must place the root view.
    return (DeskYozoUiAllFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.desk_yozo_ui_all_fragment, null, false, component);
  }

  public static DeskYozoUiAllFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DeskYozoUiAllFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Maps an already inflated view of this layout instead of inflating a new one.
    return (DeskYozoUiAllFragmentBinding)bind(component, view, R.layout.desk_yozo_ui_all_fragment);
  }
}
