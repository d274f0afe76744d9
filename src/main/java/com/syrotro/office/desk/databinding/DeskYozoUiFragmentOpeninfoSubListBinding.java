/*
 * Declares the typed binding for the open-info sub-list layout: an empty-state TextView, a
 * Guideline, the file RecyclerView, an AutoLinefeedLayout and two included action bindings, plus
 * four bindable fields, one of them a FileListAdapter. The constructor stores each view and
 * registers both included bindings as contained, so their rebinds are routed through this binding.
 * The static inflate and bind overloads pass desk_yozo_ui_fragment_openinfo_sub_list to
 * DataBindingUtil, using the default component when none is given.
 */
package com.syrotro.office.desk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.office.desk.R;
import com.syrotro.office.desk.adapter.FileListAdapter;
import com.syrotro.office.home.vm.FileOpenInfoViewModel;
import com.syrotro.office.home.vm.MainPadActionBarViewModel;
import com.syrotro.office.home.vm.MultipleFilesSelectViewModel;
import com.syrotro.office.home.widget.AutoLinefeedLayout;

public abstract class DeskYozoUiFragmentOpeninfoSubListBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final Guideline lineGoldenSection;

  @NonNull
  public final RecyclerView lvNavFileList;

  /**
   * One of two included bindings. Both are passed to setContainedBinding in the constructor.
   */
  @NonNull
  public final DeskMainActionBinding mainAction;

  @NonNull
  public final DeskMultiActionBinding mutiAction;

  @NonNull
  public final AutoLinefeedLayout navLayout;

  /**
   * The adapter is a bindable variable like the view models, so a subclass setter can hand it to
   * the layout. The getter returns null until it is set.
   */
  @Bindable
  protected FileListAdapter mAdapter;

  @Bindable
  protected MultipleFilesSelectViewModel mMultiFileSelectViewModel;

  @Bindable
  protected MainPadActionBarViewModel mMainPadActionBarViewModel;

  @Bindable
  protected FileOpenInfoViewModel mFileOpenInfoViewModel;

  /**
   * Views arrive in the order the subclass casts them from its mapped array. Each field is
   * assigned exactly once here.
   */
  protected DeskYozoUiFragmentOpeninfoSubListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView emptyView, Guideline lineGoldenSection,
      RecyclerView lvNavFileList, DeskMainActionBinding mainAction, DeskMultiActionBinding mutiAction,
      AutoLinefeedLayout navLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.lineGoldenSection = lineGoldenSection;
    this.lvNavFileList = lvNavFileList;
    this.mainAction = mainAction;
    // Each included binding is registered right after it is assigned, making this binding its
    // container, so a rebind request from either child is scheduled through this binding.
    setContainedBinding(this.mainAction);
    this.mutiAction = mutiAction;
    setContainedBinding(this.mutiAction);
    this.navLayout = navLayout;
  }

  /**
   * Implemented by the subclass, which stores the value in mAdapter.
   */
  public abstract void setAdapter(@Nullable FileListAdapter adapter);

  @Nullable
  public FileListAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setMultiFileSelectViewModel(@Nullable MultipleFilesSelectViewModel multiFileSelectViewModel);

  @Nullable
  public MultipleFilesSelectViewModel getMultiFileSelectViewModel() {
    return mMultiFileSelectViewModel;
  }

  public abstract void setMainPadActionBarViewModel(@Nullable MainPadActionBarViewModel mainPadActionBarViewModel);

  @Nullable
  public MainPadActionBarViewModel getMainPadActionBarViewModel() {
    return mMainPadActionBarViewModel;
  }

  public abstract void setFileOpenInfoViewModel(@Nullable FileOpenInfoViewModel fileOpenInfoViewModel);

  @Nullable
  public FileOpenInfoViewModel getFileOpenInfoViewModel() {
    return mFileOpenInfoViewModel;
  }

  @NonNull
  public static DeskYozoUiFragmentOpeninfoSubListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiFragmentOpeninfoSubListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiFragmentOpeninfoSubListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // DataBindingUtil picks the binding class registered for this layout id, and the cast relies
    // on it being a subtype of this one.
    return ((DeskYozoUiFragmentOpeninfoSubListBinding)DataBindingUtil.<DeskYozoUiFragmentOpeninfoSubListBinding>inflate(inflater, R.layout.desk_yozo_ui_fragment_openinfo_sub_list, null, false, component));
  }

  @NonNull
  public static DeskYozoUiFragmentOpeninfoSubListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return ((DeskYozoUiFragmentOpeninfoSubListBinding)DataBindingUtil.<DeskYozoUiFragmentOpeninfoSubListBinding>inflate(inflater, R.layout.desk_yozo_ui_fragment_openinfo_sub_list, root, attachToRoot, component));
  }

  public static DeskYozoUiFragmentOpeninfoSubListBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DeskYozoUiFragmentOpeninfoSubListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Calling the inherited static bind with the component first resolves to the ViewDataBinding
    // method, so this does not recurse.
    return (DeskYozoUiFragmentOpeninfoSubListBinding)bind(component, view, R.layout.desk_yozo_ui_fragment_openinfo_sub_list);
  }
}
