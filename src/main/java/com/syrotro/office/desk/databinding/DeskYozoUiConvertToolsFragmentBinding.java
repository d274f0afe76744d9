/*
 * Declares the typed fields for the convert-tools fragment layout, which are two RecyclerViews and
 * an included main action bar. It also holds the main-pad action bar view model variable and
 * offers static inflate and bind factories built on DataBindingUtil. The subclass provides the
 * setter; this class only stores the view references and exposes the variable's getter.
 */
package com.syrotro.office.desk.databinding;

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
 * Binding for the desk_yozo_ui_convert_tools_fragment layout: the views gvConvertTools, lvToolsImage, mainAction.
 */
public abstract class DeskYozoUiConvertToolsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView gvConvertTools;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView lvToolsImage;

  @NonNull
  public final com.syrotro.office.desk.databinding.DeskMainActionBinding mainAction;

  /**
   * Set only through the subclass setter; getMainPadActionBarViewModel returns null until then.
   */
  @Bindable
  protected com.syrotro.office.home.vm.MainPadActionBarViewModel mMainPadActionBarViewModel;

  protected DeskYozoUiConvertToolsFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView gvConvertTools, androidx.recyclerview.widget.RecyclerView lvToolsImage, com.syrotro.office.desk.databinding.DeskMainActionBinding mainAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gvConvertTools = gvConvertTools;
    this.lvToolsImage = lvToolsImage;
    this.mainAction = mainAction;
    // Makes the included action bar a child of this binding, so its rebind requests go through
    // this one.
    setContainedBinding(this.mainAction);
  }

  /**
   * Declared abstract so the layout-specific subclass can record the change in its own dirty bits.
   */
  public abstract void setMainPadActionBarViewModel(@Nullable com.syrotro.office.home.vm.MainPadActionBarViewModel mainPadActionBarViewModel);

  @Nullable
  public com.syrotro.office.home.vm.MainPadActionBarViewModel getMainPadActionBarViewModel() {
    return mMainPadActionBarViewModel;
  }

  @NonNull
  public static DeskYozoUiConvertToolsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiConvertToolsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Inflating this resource yields the matching binding subclass; with attachToRoot false, the
    // root ViewGroup only supplies layout params.
    return DataBindingUtil.<DeskYozoUiConvertToolsFragmentBinding>inflate(inflater, com.syrotro.office.desk.R.layout.desk_yozo_ui_convert_tools_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DeskYozoUiConvertToolsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiConvertToolsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the returned root has no parent and the caller must attach it.
    return DataBindingUtil.<DeskYozoUiConvertToolsFragmentBinding>inflate(inflater, com.syrotro.office.desk.R.layout.desk_yozo_ui_convert_tools_fragment, null, false, component);
  }

  public static DeskYozoUiConvertToolsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DeskYozoUiConvertToolsFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Used when the view is already inflated; the cast narrows the library's result to this type.
    return (DeskYozoUiConvertToolsFragmentBinding)bind(component, view, com.syrotro.office.desk.R.layout.desk_yozo_ui_convert_tools_fragment);
  }
}
