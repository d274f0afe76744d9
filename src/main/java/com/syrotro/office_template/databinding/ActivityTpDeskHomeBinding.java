/*
 * Abstract data binding for the activity_tp_desk_home layout. The layout combines a search view
 * with a result list and history tags, a tab strip inside an EdgeTransparentView, a view pager, an
 * empty-state image and an included title bar. It holds four bindable variables: the home, list
 * and search view models plus a TitleBar listener. Their abstract setters let the subclass mark
 * what must be rebound. The static inflate and bind overloads pass the layout id to
 * DataBindingUtil and cast its result to this type.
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

public abstract class ActivityTpDeskHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView OffLineEmptyImg;

  @NonNull
  public final View lineRule;

  @NonNull
  public final androidx.appcompat.widget.SearchView search;

  @NonNull
  public final TextView searchBack;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView searchRes;

  @NonNull
  public final SearchHisTagView searchTagView;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final EdgeTransparentView tabLayout;

  /**
   * The bindable fields are written by the subclass setters and returned unchanged by the getters;
   * each stays null until it is set.
   */
  @Bindable
  protected TpHomeVM mHomeVm;

  @Bindable
  protected TpListVM mListVm;

  @Bindable
  protected TpSearchVM mSearchVm;

  /**
   * Binding object of the included title_bar layout rather than a view; its root view is reached
   * through getRoot.
   */
  @NonNull
  public final TitleBarBinding titleBar;

  /**
   * Listener that the subclass forwards to the included title bar binding.
   */
  @Bindable
  protected TitleBar mTitleBarCallback;

  @NonNull
  public final ViewPager vp;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the concrete subclass
   * passes 4.
   */
  protected ActivityTpDeskHomeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView OffLineEmptyImg, View lineRule, SearchView search, TextView searchBack,
      RecyclerView searchRes, SearchHisTagView searchTagView, TabLayout tab,
      EdgeTransparentView tabLayout, TitleBarBinding titleBar, ViewPager vp) {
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
    // Marks the title bar binding as contained by this one, so a rebind it requests is scheduled
    // through this binding.
    setContainedBinding(this.titleBar);
    this.vp = vp;
  }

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
   * When attachToRoot is true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityTpDeskHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTpDeskHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityTpDeskHomeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_tp_desk_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTpDeskHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must attach the returned root
   * view itself.
   */
  @NonNull
  public static ActivityTpDeskHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityTpDeskHomeBinding) DataBindingUtil.inflate(inflater, R.layout.activity_tp_desk_home, null, false, component);
  }

  public static ActivityTpDeskHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from activity_tp_desk_home; bind(view) does the same with the
   * default binding component.
   */
  public static ActivityTpDeskHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityTpDeskHomeBinding)bind(component, view, R.layout.activity_tp_desk_home);
  }
}
