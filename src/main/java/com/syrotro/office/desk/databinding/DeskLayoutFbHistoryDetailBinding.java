/*
 * Declares the typed binding for the feedback history detail screen. It holds twelve text views, a
 * label view and a value view for each of category, contact, content, date, file and reply, plus
 * the binding of the included title bar. It also holds two bindable variables: the detail view
 * model and the title bar listener. The concrete setters live in a subclass, and the getters here
 * return the stored fields. Every static inflate and bind overload ends in DataBindingUtil with
 * R.layout.desk_layout_fb_history_detail, using the default binding component when the caller
 * gives none.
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

import com.syrotro.office.desk.R;
import com.syrotro.office.home.vm.FbHistoryDetailVM;
import com.syrotro.office.home.vm.TitleBar;

public abstract class DeskLayoutFbHistoryDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView categoryTv;

  @NonNull
  public final TextView categoryTvVal;

  @NonNull
  public final TextView contactTv;

  @NonNull
  public final TextView contactTvVal;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView contentTvVal;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView dateTvVal;

  @NonNull
  public final TextView fileTv;

  @NonNull
  public final TextView fileTvVal;

  @NonNull
  public final TextView replyTv;

  @NonNull
  public final TextView replyTvVal;

  /**
   * Binding of the included title bar layout; the constructor registers it with
   * setContainedBinding so this binding becomes its container.
   */
  @NonNull
  public final DeskLayoutYozoUiTitleBarBinding titleBar;

  /**
   * Backing field returned by getVm. The subclass setter writes it and also sets a dirty bit and
   * requests a rebind, so assigning the field directly would not refresh the views.
   */
  @Bindable
  protected FbHistoryDetailVM mVm;

  @Bindable
  protected TitleBar mTitleBarListener;

  protected DeskLayoutFbHistoryDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView categoryTv, TextView categoryTvVal, TextView contactTv,
      TextView contactTvVal, TextView contentTv, TextView contentTvVal, TextView dateTv,
      TextView dateTvVal, TextView fileTv, TextView fileTvVal, TextView replyTv,
      TextView replyTvVal, DeskLayoutYozoUiTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryTv = categoryTv;
    this.categoryTvVal = categoryTvVal;
    this.contactTv = contactTv;
    this.contactTvVal = contactTvVal;
    this.contentTv = contentTv;
    this.contentTvVal = contentTvVal;
    this.dateTv = dateTv;
    this.dateTvVal = dateTvVal;
    this.fileTv = fileTv;
    this.fileTvVal = fileTvVal;
    this.replyTv = replyTv;
    this.replyTvVal = replyTvVal;
    this.titleBar = titleBar;
    // Must come after the field assignment, because it registers the already stored title bar
    // binding as contained in this one.
    setContainedBinding(this.titleBar);
  }

  public abstract void setVm(@Nullable FbHistoryDetailVM vm);

  @Nullable
  public FbHistoryDetailVM getVm() {
    return mVm;
  }

  public abstract void setTitleBarListener(@Nullable TitleBar titleBarListener);

  @Nullable
  public TitleBar getTitleBarListener() {
    return mTitleBarListener;
  }

  @NonNull
  public static DeskLayoutFbHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent given, the inflater takes layout parameters from root and attaches the view
    // only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskLayoutFbHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DeskLayoutFbHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DeskLayoutFbHistoryDetailBinding>inflate(inflater, R.layout.desk_layout_fb_history_detail, null, false, component);
  }

  @NonNull
  public static DeskLayoutFbHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DeskLayoutFbHistoryDetailBinding>inflate(inflater, R.layout.desk_layout_fb_history_detail, root, attachToRoot, component);
  }

  /**
   * Binds a view that already holds this layout's hierarchy; the result is cast to this type.
   */
  public static DeskLayoutFbHistoryDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DeskLayoutFbHistoryDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (DeskLayoutFbHistoryDetailBinding)bind(component, view, R.layout.desk_layout_fb_history_detail);
  }
}
