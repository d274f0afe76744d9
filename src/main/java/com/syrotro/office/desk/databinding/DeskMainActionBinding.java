/*
 * Declares the binding for the desk_main_action layout: twelve view references, among them the
 * create, filter and search icons, a TabLayout, two title TextViews and a search-text holder, plus
 * one bindable MainPadActionBarViewModel. Callers create it through inflate or bind and then hand
 * over the view model with setViewModel. When views refresh is decided by the subclass. All view
 * fields are final and assigned once in the constructor, so they point at the same views for the
 * binding's whole life.
 */
package com.syrotro.office.desk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.syrotro.office.desk.R;
import com.syrotro.office.home.vm.MainPadActionBarViewModel;

public abstract class DeskMainActionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnCreate;

  @NonNull
  public final ImageView btnFilter;

  @NonNull
  public final View glvView;

  @NonNull
  public final ImageView icSearch;

  @NonNull
  public final ImageView ivFindClose;

  @NonNull
  public final LinearLayout llOpts;

  @NonNull
  public final RelativeLayout mainSearchTextHolder;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TextView titleMain;

  @NonNull
  public final TextView titleSub;

  @NonNull
  public final View verticalTitle;

  /**
   * Written only through setViewModel in a subclass; getViewModel returns it as is, which is null
   * before the first set.
   */
  @Bindable
  protected MainPadActionBarViewModel mViewModel;

  /**
   * The twelve views must be passed in exactly this order; the subclass builds this call from its
   * mapped view array.
   */
  protected DeskMainActionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView btnCreate, ImageView btnFilter, View glvView, ImageView icSearch,
      ImageView ivFindClose, LinearLayout llOpts, RelativeLayout mainSearchTextHolder,
      ConstraintLayout root, TabLayout tab, TextView titleMain, TextView titleSub,
      View verticalTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreate = btnCreate;
    this.btnFilter = btnFilter;
    this.glvView = glvView;
    this.icSearch = icSearch;
    this.ivFindClose = ivFindClose;
    this.llOpts = llOpts;
    this.mainSearchTextHolder = mainSearchTextHolder;
    this.root = root;
    this.tab = tab;
    this.titleMain = titleMain;
    this.titleSub = titleSub;
    this.verticalTitle = verticalTitle;
  }

  /**
   * Abstract, so storing the model and refreshing views live in the concrete binding.
   */
  public abstract void setViewModel(@Nullable MainPadActionBarViewModel viewModel);

  @Nullable
  public MainPadActionBarViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DeskMainActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot decides whether the new hierarchy joins root; otherwise root is only a source of
   * layout parameters.
   */
  @NonNull
  public static DeskMainActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (DeskMainActionBinding) DataBindingUtil.inflate(inflater, R.layout.desk_main_action, root, attachToRoot, component);
  }

  @NonNull
  public static DeskMainActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes no parent, so no parent layout parameters are applied until getRoot() is added
   * somewhere.
   */
  @NonNull
  public static DeskMainActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (DeskMainActionBinding) DataBindingUtil.inflate(inflater, R.layout.desk_main_action, null, false, component);
  }

  public static DeskMainActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Expects a view inflated from desk_main_action; the cast to this type relies on that.
   */
  public static DeskMainActionBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (DeskMainActionBinding) bind(component, view, R.layout.desk_main_action);
  }
}
