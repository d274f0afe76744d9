/*
 * Gives typed access to fifteen views of the convert-select activity layout, among them a title
 * bar card, a list view, location containers and a bottom next button. Four inflate overloads end
 * in DataBindingUtil.inflate with the select-activity layout id, and both bind overloads end in
 * ViewDataBinding's protected bind. Any overload lacking a binding component uses
 * DataBindingUtil's default. YozoUiConvertSelectActivityBindingImpl passes in the fifteen views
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

import com.syrotro.office.phone.R;

public abstract class YozoUiConvertSelectActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConvertNext;

  @NonNull
  public final ImageView imTitleBarMenuUser;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final RecyclerView listView;

  /**
   * Typed as RelativeLayout despite the ll prefix. Its children take RelativeLayout.LayoutParams,
   * and casts must use RelativeLayout.
   */
  @NonNull
  public final RelativeLayout llAll;

  @NonNull
  public final LinearLayout llLocation;

  /**
   * Also a RelativeLayout, unlike llTitleContainer in the history binding, which is a
   * LinearLayout.
   */
  @NonNull
  public final RelativeLayout llTitleContainer;

  @NonNull
  public final RelativeLayout locCloud;

  /**
   * locPhone is a LinearLayout while locCloud is a RelativeLayout, so code handling both must not
   * cast them to one layout class.
   */
  @NonNull
  public final LinearLayout locPhone;

  @NonNull
  public final RelativeLayout rlBottomLayout;

  @NonNull
  public final CardView titleBar;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvConvertHistory;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView uesInfo;

  /**
   * Each final field is set once here. The fifteen views must arrive in this exact parameter
   * order, which does not match their slot order in the subclass.
   */
  protected YozoUiConvertSelectActivityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnConvertNext, ImageView imTitleBarMenuUser,
      ImageView imageview, RecyclerView listView, RelativeLayout llAll, LinearLayout llLocation,
      RelativeLayout llTitleContainer, RelativeLayout locCloud, LinearLayout locPhone,
      RelativeLayout rlBottomLayout, CardView titleBar, TextView tvAll, TextView tvConvertHistory,
      TextView tvMainTitle, TextView uesInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConvertNext = btnConvertNext;
    this.imTitleBarMenuUser = imTitleBarMenuUser;
    this.imageview = imageview;
    this.listView = listView;
    this.llAll = llAll;
    this.llLocation = llLocation;
    this.llTitleContainer = llTitleContainer;
    this.locCloud = locCloud;
    this.locPhone = locPhone;
    this.rlBottomLayout = rlBottomLayout;
    this.titleBar = titleBar;
    this.tvAll = tvAll;
    this.tvConvertHistory = tvConvertHistory;
    this.tvMainTitle = tvMainTitle;
    this.uesInfo = uesInfo;
  }

  @NonNull
  public static YozoUiConvertSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component. With attachToRoot true the activity root is added to root;
    // with false, root only lends layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiConvertSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached; an activity would typically pass it to
    // setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YozoUiConvertSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return (YozoUiConvertSelectActivityBinding)DataBindingUtil.inflate(inflater, R.layout.yozo_ui_convert_select_activity, null, false, bindingComponent);
  }

  @NonNull
  public static YozoUiConvertSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Both the detached and the attached forms reach this call with the select-activity layout id.
    return (YozoUiConvertSelectActivityBinding)DataBindingUtil.inflate(inflater, R.layout.yozo_ui_convert_select_activity, root, attachToRoot, bindingComponent);
  }

  public static YozoUiConvertSelectActivityBinding bind(@NonNull View view) {
    // Wraps a view already inflated from the select-activity layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static YozoUiConvertSelectActivityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (YozoUiConvertSelectActivityBinding)bind(bindingComponent, view, R.layout.yozo_ui_convert_select_activity);
  }
}
