/*
 * Gives typed access to the views of the fragment_tp_minipad_home layout and holds four bindable
 * inputs: a home, list and search view model plus a title bar callback. Callers get an instance
 * through the static inflate or bind factories, which hand this layout's id to DataBindingUtil.
 * The concrete subclass then looks up the views and implements the abstract setters. The included
 * title bar is exposed as its own binding and registered as a child, so the parent's binding work
 * reaches it.
 */
package com.syrotro.office_template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syrotro.office_template.R;
import com.syrotro.office_template.view_desk.SearchHisTagView;
import com.syrotro.office_template.viewmodel.TpHomeVM;
import com.syrotro.office_template.viewmodel.TpListVM;
import com.syrotro.office_template.viewmodel.TpSearchVM;
import com.syrotro.office_template.widget.EdgeTransparentView;
import com.syrotro.office_template.widget.TitleBar;

public abstract class FragmentTpMinipadHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView OffLineEmptyImg;

  @NonNull
  public final View lineRule;

  @NonNull
  public final SearchView search;

  @NonNull
  public final TextView searchBack;

  @NonNull
  public final RecyclerView searchRes;

  @NonNull
  public final SearchHisTagView searchTagView;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final EdgeTransparentView tabLayout;

  /**
   * Binding of the included title bar layout rather than a plain view; its own views are reached
   * through it.
   */
  @NonNull
  public final TitleBarHomeBinding titleBar;

  @NonNull
  public final ViewPager vp;

  @NonNull
  public final EdgeTransparentView vpLayout;

  /**
   * Protected so the subclass setters can store into it; the getter below returns null until a
   * value is set.
   */
  @Bindable
  protected TpHomeVM mHomeVm;

  @Bindable
  protected TpListVM mListVm;

  @Bindable
  protected TpSearchVM mSearchVm;

  @Bindable
  protected TitleBar mTitleBarCallback;

  protected FragmentTpMinipadHomeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView OffLineEmptyImg, View lineRule, SearchView search, TextView searchBack,
      RecyclerView searchRes, SearchHisTagView searchTagView, TabLayout tab,
      EdgeTransparentView tabLayout, TitleBarHomeBinding titleBar, ViewPager vp, EdgeTransparentView vpLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.OffLineEmptyImg = OffLineEmptyImg;
    this.lineRule = lineRule;
    this.search = search;
    this.searchBack = searchBack;
    this.searchRes = searchRes;
    this.searchTagView = searchTagView;
    this.tab = tab;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    // Registers the included binding as a child of this one; it has to follow the assignment
    // above, since it reads the field.
    setContainedBinding(this.titleBar);
    this.vp = vp;
    this.vpLayout = vpLayout;
  }

  /**
   * Implemented by the subclass, which decides whether storing the value marks anything for
   * rebinding.
   */
  public abstract void setHomeVm(@Nullable TpHomeVM homeVm);

  @Nullable
  public TpHomeVM getHomeVm() {
    return mHomeVm;
  }

  public abstract void setListVm(@Nullable TpListVM listVm);

  @Nullable
  public TpListVM getListVm() {
    return mListVm;
  }

  public abstract void setSearchVm(@Nullable TpSearchVM searchVm);

  @Nullable
  public TpSearchVM getSearchVm() {
    return mSearchVm;
  }

  public abstract void setTitleBarCallback(@Nullable TitleBar titleBarCallback);

  @Nullable
  public TitleBar getTitleBarCallback() {
    return mTitleBarCallback;
  }

  /**
   * Each inflate overload ends in DataBindingUtil.inflate with this layout's id; omitted arguments
   * default to the default component, or to no parent.
   */
  @NonNull
  public static FragmentTpMinipadHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTpMinipadHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTpMinipadHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentTpMinipadHomeBinding>inflate(inflater, R.layout.fragment_tp_minipad_home, root, attachToRoot, component);
  }

  /**
   * With a null parent and attachToRoot false the returned root is detached, and the caller is
   * responsible for adding it to a hierarchy.
   */
  @NonNull
  public static FragmentTpMinipadHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentTpMinipadHomeBinding>inflate(inflater, R.layout.fragment_tp_minipad_home, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentTpMinipadHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base class looks up the binding for this layout id; the cast assumes the view came from
   * fragment_tp_minipad_home.
   */
  public static FragmentTpMinipadHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (FragmentTpMinipadHomeBinding)bind(component, view, R.layout.fragment_tp_minipad_home);
  }
}
