/*
 * Declares the typed binding for the main open-info layout: two RecyclerViews, three TextViews, a
 * divider View and an included DeskMainActionBinding, plus two bindable view models. The
 * constructor stores every view and registers the included binding as contained, so it takes part
 * in this binding's rebind cycle. The static inflate and bind overloads pass the
 * desk_yozo_ui_fragment_openinfo_main layout id to DataBindingUtil, substituting the default
 * component when none is given.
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
import com.syrotro.office.home.vm.FileOpenInfoViewModel;
import com.syrotro.office.home.vm.MainPadActionBarViewModel;

public abstract class DeskYozoUiFragmentOpeninfoMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView llAddCommon;

  @NonNull
  public final RecyclerView lvCommonList;

  @NonNull
  public final RecyclerView lvLocList;

  /**
   * Binding of the included action-bar layout rather than a plain view. Its own views and
   * variables are reached through it.
   */
  @NonNull
  public final DeskMainActionBinding mainAction;

  @NonNull
  public final TextView titleCommon;

  @NonNull
  public final TextView titleLocation;

  @NonNull
  public final View viewLine;

  /**
   * Written by the subclass setter. The getter returns null until that setter has been called.
   */
  @Bindable
  protected MainPadActionBarViewModel mMainPadActionBarViewModel;

  @Bindable
  protected FileOpenInfoViewModel mFileOpenInfoViewModel;

  /**
   * Views arrive in the order the subclass constructor casts them from the mapped array. Swapping
   * two arguments of the same type, such as the two RecyclerViews or two of the TextViews, would
   * still compile but put the wrong view in a field.
   */
  protected DeskYozoUiFragmentOpeninfoMainBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView llAddCommon, RecyclerView lvCommonList,
      RecyclerView lvLocList, DeskMainActionBinding mainAction, TextView titleCommon,
      TextView titleLocation, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAddCommon = llAddCommon;
    this.lvCommonList = lvCommonList;
    this.lvLocList = lvLocList;
    this.mainAction = mainAction;
    // Must follow the assignment. setContainedBinding makes this binding the container of the
    // included one, so the child's rebind requests are routed through this binding.
    setContainedBinding(this.mainAction);
    this.titleCommon = titleCommon;
    this.titleLocation = titleLocation;
    this.viewLine = viewLine;
  }

  /**
   * Implemented by the subclass. The getter below just returns whatever was stored.
   */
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
  public static DeskYozoUiFragmentOpeninfoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiFragmentOpeninfoMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskYozoUiFragmentOpeninfoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent, layout attributes that need a parent are not turned into LayoutParams on
    // the returned root.
    return ((DeskYozoUiFragmentOpeninfoMainBinding)DataBindingUtil.<DeskYozoUiFragmentOpeninfoMainBinding>inflate(inflater, R.layout.desk_yozo_ui_fragment_openinfo_main, null, false, component));
  }

  @NonNull
  public static DeskYozoUiFragmentOpeninfoMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return ((DeskYozoUiFragmentOpeninfoMainBinding)DataBindingUtil.<DeskYozoUiFragmentOpeninfoMainBinding>inflate(inflater, R.layout.desk_yozo_ui_fragment_openinfo_main, root, attachToRoot, component));
  }

  public static DeskYozoUiFragmentOpeninfoMainBinding bind(@NonNull View view) {
    // Uses the default component for the view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DeskYozoUiFragmentOpeninfoMainBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view is expected to be the root of desk_yozo_ui_fragment_openinfo_main. The lookup is
    // keyed by that layout id.
    return (DeskYozoUiFragmentOpeninfoMainBinding)bind(component, view, R.layout.desk_yozo_ui_fragment_openinfo_main);
  }
}
