/*
 * Abstract data binding for the activity_template_manage layout. It exposes the tab strip, the
 * TopModule toolbar and the view pager as final view fields, and keeps two bindable variables: a
 * TpManageAcVM and a TpPhoneManageActivity.ClickProxy. Every static inflate and bind overload
 * passes the layout id to DataBindingUtil and casts the binding it returns to this type. The
 * variable setters are abstract, so the concrete subclass decides what assigning a variable
 * triggers.
 */
package com.syrotro.office_template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syrotro.office_template.R;
import com.syrotro.office_template.view.TpPhoneManageActivity;
import com.syrotro.office_template.viewmodel.TpManageAcVM;
import com.syrotro.office_template.widget.TopModule;

public abstract class ActivityTemplateManageBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TopModule toolbar;

  @NonNull
  public final ViewPager vp;

  /**
   * Written only through the subclass's setVm and read back unchanged by getVm, which returns null
   * until a view model has been set.
   */
  @Bindable
  protected TpManageAcVM mVm;

  @Bindable
  protected TpPhoneManageActivity.ClickProxy mClick;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the concrete subclass
   * passes 0 because it observes nothing.
   */
  protected ActivityTemplateManageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TabLayout tab, TopModule toolbar, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tab = tab;
    this.toolbar = toolbar;
    this.vp = vp;
  }

  public abstract void setVm(@Nullable TpManageAcVM vm);

  @Nullable
  public TpManageAcVM getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable TpPhoneManageActivity.ClickProxy click);

  @Nullable
  public TpPhoneManageActivity.ClickProxy getClick() {
    return mClick;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; with false, root only supplies
   * layout parameters for the new root view.
   */
  @NonNull
  public static ActivityTemplateManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTemplateManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityTemplateManageBinding) DataBindingUtil.inflate(inflater, R.layout.activity_template_manage, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller has to add the returned root
   * view to a hierarchy itself.
   */
  @NonNull
  public static ActivityTemplateManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTemplateManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityTemplateManageBinding) DataBindingUtil.inflate(inflater, R.layout.activity_template_manage, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_template_manage, using the default binding
   * component.
   */
  public static ActivityTemplateManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTemplateManageBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityTemplateManageBinding)bind(component, view, R.layout.activity_template_manage);
  }
}
