/*
 * Declares the view references and bindable variables for the template preview fragment layout,
 * plus static entry points that inflate that layout or bind an existing view. Each inflate or bind
 * overload without a component fills in DataBindingUtil's default component and delegates. As a
 * result, each inflate ends in DataBindingUtil.inflate with the same layout id and each bind ends
 * in the base bind with it. A subclass supplies the three setters, and the getters return whatever
 * sits in the protected fields.
 */
package com.syrotro.office_template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.office_template.R;
import com.syrotro.office_template.view_desk.TpDeskPreviewFragment;
import com.syrotro.office_template.viewmodel.TpPreImgsVM;
import com.syrotro.office_template.viewmodel.TpPreviewVM;

public abstract class FragmentTpDeskPreviewBinding extends ViewDataBinding {
  @NonNull
  public final View back;

  @NonNull
  public final TextView download;

  @NonNull
  public final TextView name;

  @NonNull
  public final CardView prevContent;

  @NonNull
  public final CardView prevCtrlTab;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView star;

  @Bindable
  protected TpDeskPreviewFragment.Proxy mProxy;

  @Bindable
  protected TpPreImgsVM mImgVm;

  @Bindable
  protected TpPreviewVM mVm;

  /**
   * The subclass passes in views it has already located in the bound layout; _localFieldCount
   * sizes the base class's table of observed fields.
   */
  protected FragmentTpDeskPreviewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      View back, TextView download, TextView name, CardView prevContent, CardView prevCtrlTab,
      RecyclerView rv, TextView star) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.download = download;
    this.name = name;
    this.prevContent = prevContent;
    this.prevCtrlTab = prevCtrlTab;
    this.rv = rv;
    this.star = star;
  }

  public abstract void setProxy(@Nullable TpDeskPreviewFragment.Proxy proxy);

  @Nullable
  public TpDeskPreviewFragment.Proxy getProxy() {
    return mProxy;
  }

  public abstract void setImgVm(@Nullable TpPreImgsVM imgVm);

  @Nullable
  public TpPreImgsVM getImgVm() {
    return mImgVm;
  }

  public abstract void setVm(@Nullable TpPreviewVM vm);

  @Nullable
  public TpPreviewVM getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentTpDeskPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTpDeskPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent and attachToRoot false, the returned root is not attached to any view group.
    return DataBindingUtil.<FragmentTpDeskPreviewBinding>inflate(inflater, R.layout.fragment_tp_desk_preview, null, false, component);
  }

  @NonNull
  public static FragmentTpDeskPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTpDeskPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true, the inflated root is added to root as well as returned inside the
    // binding.
    return DataBindingUtil.<FragmentTpDeskPreviewBinding>inflate(inflater, R.layout.fragment_tp_desk_preview, root, attachToRoot, component);
  }

  public static FragmentTpDeskPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTpDeskPreviewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must come from fragment_tp_desk_preview; the cast relies on that layout id
    // producing this binding type.
    return (FragmentTpDeskPreviewBinding)bind(component, view, R.layout.fragment_tp_desk_preview);
  }
}
