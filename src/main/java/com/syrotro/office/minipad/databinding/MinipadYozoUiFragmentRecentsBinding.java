/*
 * Holds the view handles and the view model variable for the recents fragment layout, which embeds
 * an included action bar binding next to a view pager. The constructor registers the included
 * binding as contained in this one. All inflate and bind overloads target the recents layout
 * resource and fall back to the default component. Storing the view model is left to the subclass.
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

import com.syrotro.office.desk.databinding.DeskMainActionBinding;
import com.syrotro.office.home.vm.MainPadActionBarViewModel;
import com.syrotro.office.minipad.R;
import com.syrotro.ui.widget.NoScrollViewPager;

public abstract class MinipadYozoUiFragmentRecentsBinding extends ViewDataBinding {

  /**
   * This is the binding of the included action bar, not a plain view; its variables are set
   * through it.
   */
  @NonNull
  public final DeskMainActionBinding mainAction;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Last value passed to setViewModel; the subclass forwards it into mainAction when it rebinds.
   */
  @Bindable
  protected MainPadActionBarViewModel mViewModel;

  protected MinipadYozoUiFragmentRecentsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, DeskMainActionBinding mainAction, NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainAction = mainAction;
    // Marks mainAction as contained in this binding, so the child's rebinds are driven from this
    // binding instead of scheduled on their own.
    setContainedBinding(this.mainAction);
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable MainPadActionBarViewModel viewModel);

  @Nullable
  public MainPadActionBarViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates the recents layout; root and attachToRoot behave as in LayoutInflater.inflate.
   */
  @NonNull
  public static MinipadYozoUiFragmentRecentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MinipadYozoUiFragmentRecentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<MinipadYozoUiFragmentRecentsBinding>inflate(inflater, R.layout.minipad_yozo_ui_fragment_recents, root, attachToRoot, component);
  }

  @NonNull
  public static MinipadYozoUiFragmentRecentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent the inflated root is returned detached, to be added by the caller.
   */
  @NonNull
  public static MinipadYozoUiFragmentRecentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<MinipadYozoUiFragmentRecentsBinding>inflate(inflater, R.layout.minipad_yozo_ui_fragment_recents, null, false, component);
  }

  /**
   * Binds an already inflated recents layout, and expects its root view because the result is cast
   * to this type.
   */
  public static MinipadYozoUiFragmentRecentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MinipadYozoUiFragmentRecentsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (MinipadYozoUiFragmentRecentsBinding)bind(component, view, R.layout.minipad_yozo_ui_fragment_recents);
  }
}
