/*
 * Gives typed access to eleven views of the convert-select-list activity layout, including a
 * refresh container, a list, an empty text, a folder row and a bottom next button. Four inflate
 * overloads reach DataBindingUtil.inflate with the select-list layout id. Two bind overloads wrap
 * an already inflated view through ViewDataBinding's protected bind. Any overload lacking a
 * binding component falls back to DataBindingUtil's default. A subclass passes the views in
 * through the protected constructor.
 */
package com.syrotro.office.phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syrotro.office.home.widget.AutoLinefeedLayout;
import com.syrotro.office.phone.R;

public abstract class YozoUiConvertSelectListActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConvertNext;

  @NonNull
  public final TextView emptyView;

  /**
   * Typed as the project's AutoLinefeedLayout, so its own methods are reachable without a cast.
   */
  @NonNull
  public final AutoLinefeedLayout folder;

  @NonNull
  public final ImageView imTitleBarMenuUser;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout llNav;

  /**
   * A RelativeLayout despite the ll prefix, so its children take RelativeLayout.LayoutParams.
   */
  @NonNull
  public final RelativeLayout llTitleContainer;

  @NonNull
  public final RelativeLayout rlBottomLayout;

  /**
   * Typed as the SmartRefreshLayout library class. The binding only holds it, so refresh listeners
   * and state are left to the caller.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final CardView titleBar;

  @NonNull
  public final TextView tvMainTitle;

  /**
   * Each final field is assigned once, so the caller must pass the eleven views in this exact
   * order. _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected YozoUiConvertSelectListActivityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnConvertNext, TextView emptyView, AutoLinefeedLayout folder,
      ImageView imTitleBarMenuUser, RecyclerView listView, LinearLayout llNav,
      RelativeLayout llTitleContainer, RelativeLayout rlBottomLayout, SmartRefreshLayout srl,
      CardView titleBar, TextView tvMainTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConvertNext = btnConvertNext;
    this.emptyView = emptyView;
    this.folder = folder;
    this.imTitleBarMenuUser = imTitleBarMenuUser;
    this.listView = listView;
    this.llNav = llNav;
    this.llTitleContainer = llTitleContainer;
    this.rlBottomLayout = rlBottomLayout;
    this.srl = srl;
    this.titleBar = titleBar;
    this.tvMainTitle = tvMainTitle;
  }

  @NonNull
  public static YozoUiConvertSelectListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component. With attachToRoot true the inflated root joins root; with false,
    // root only provides layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiConvertSelectListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached until the caller sets it as content or
    // adds it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiConvertSelectListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (YozoUiConvertSelectListActivityBinding)DataBindingUtil.inflate(inflater, R.layout.yozo_ui_convert_select_list_activity, null, false, bindingComponent);
  }

  @NonNull
  public static YozoUiConvertSelectListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Both the detached and the attached inflate forms reach this call with the select-list layout
    // id.
    return (YozoUiConvertSelectListActivityBinding)DataBindingUtil.inflate(inflater, R.layout.yozo_ui_convert_select_list_activity, root, attachToRoot, bindingComponent);
  }

  public static YozoUiConvertSelectListActivityBinding bind(@NonNull View view) {
    // Wraps a view already inflated from the select-list layout, supplying the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static YozoUiConvertSelectListActivityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes the layout id to ViewDataBinding's protected bind, which returns the binding for that
    // view.
    return (YozoUiConvertSelectListActivityBinding)bind(bindingComponent, view, R.layout.yozo_ui_convert_select_list_activity);
  }
}
