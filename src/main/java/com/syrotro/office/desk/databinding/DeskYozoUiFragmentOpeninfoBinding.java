/*
 * Declares the typed binding for the open-info fragment layout. It exposes the FrameLayout
 * container and holds three bindable view models, whose setters a subclass provides. The static
 * inflate and bind overloads all funnel into DataBindingUtil with the
 * desk_yozo_ui_fragment_openinfo layout id, fill in the default DataBindingComponent when none is
 * given, and cast the result to this type.
 */
package com.syrotro.office.desk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.syrotro.office.desk.R;
import com.syrotro.office.home.vm.FileOpenInfoViewModel;
import com.syrotro.office.home.vm.MainPadActionBarViewModel;
import com.syrotro.office.home.vm.MultipleFilesSelectViewModel;

public abstract class DeskYozoUiFragmentOpeninfoBinding extends ViewDataBinding {
  /**
   * Container view, assigned once in the constructor from the mapped view array.
   */
  @NonNull
  public final FrameLayout openinfoFragmentLayout;

  /**
   * These bindable fields are read by the getters below and written only by the subclass setters,
   * so each getter returns null until its matching setter has run.
   */
  @Bindable
  protected MultipleFilesSelectViewModel mMultiFileSelectViewModel;

  @Bindable
  protected MainPadActionBarViewModel mMainPadActionBarViewModel;

  @Bindable
  protected FileOpenInfoViewModel mFileOpenInfoViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. It is passed
   * straight to ViewDataBinding, which sizes its listener storage from it.
   */
  protected DeskYozoUiFragmentOpeninfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      FrameLayout openinfoFragmentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.openinfoFragmentLayout = openinfoFragmentLayout;
  }

  /**
   * Implemented by the subclass, which stores the value in mMultiFileSelectViewModel.
   */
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
  public static DeskYozoUiFragmentOpeninfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is used only to build layout params, and the inflated view is
    // returned unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiFragmentOpeninfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiFragmentOpeninfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // DataBindingUtil looks up the binding class registered for this layout id. The cast relies on
    // that class being a subtype of this one.
    return ((DeskYozoUiFragmentOpeninfoBinding)DataBindingUtil.<DeskYozoUiFragmentOpeninfoBinding>inflate(inflater, R.layout.desk_yozo_ui_fragment_openinfo, null, false, component));
  }

  @NonNull
  public static DeskYozoUiFragmentOpeninfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return ((DeskYozoUiFragmentOpeninfoBinding)DataBindingUtil.<DeskYozoUiFragmentOpeninfoBinding>inflate(inflater, R.layout.desk_yozo_ui_fragment_openinfo, root, attachToRoot, component));
  }

  /**
   * Binds an already-inflated view instead of inflating a new one. The view is expected to be the
   * root of this same layout.
   */
  public static DeskYozoUiFragmentOpeninfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DeskYozoUiFragmentOpeninfoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Calling the inherited static bind with the component first resolves to the ViewDataBinding
    // method, not to this overload, so this does not recurse.
    return (DeskYozoUiFragmentOpeninfoBinding)bind(component, view, R.layout.desk_yozo_ui_fragment_openinfo);
  }
}
