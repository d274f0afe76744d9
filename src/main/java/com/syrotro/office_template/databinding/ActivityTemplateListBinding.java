/*
 * Declares the view handles and the two bindable variables, a TpHomeVM and a
 * TemplateHomeActivity.ClickProxy, for the activity_template_list layout, and leaves their setters
 * abstract. The static inflate and bind overloads all go through DataBindingUtil, or through the
 * base bind, using that layout id. They substitute the default component when none is given, and
 * the inflater-only forms inflate with no parent and do not attach.
 */
package com.syrotro.office_template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syrotro.office_template.R;
import com.syrotro.office_template.view.TemplateHomeActivity;
import com.syrotro.office_template.viewmodel.TpHomeVM;
import com.syrotro.office_template.widget.TopModule;

public abstract class ActivityTemplateListBinding extends ViewDataBinding {
  /**
   * The view model that supplies the adapter, the network-state flag and the empty-state icon read
   * during binding.
   */
  @Bindable
  protected TpHomeVM mVm;

  /**
   * Receives taps on the empty-state image; it is read at click time.
   */
  @Bindable
  protected TemplateHomeActivity.ClickProxy mClick;

  /**
   * The image shown while offline; tapping it calls the click proxy's createEmpty.
   */
  @NonNull
  public final ImageView createEmptyOfflineImg;

  /**
   * The template list, visible only while the network-state flag is true.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * The toolbar, located by id; the bindings never touch it.
   */
  @NonNull
  public final TopModule toolbar;

  /**
   * The tip text, which always has the same visibility as the offline image.
   */
  @NonNull
  public final TextView tpOnlineTip;

  protected ActivityTemplateListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView createEmptyOfflineImg, RecyclerView rv, TopModule toolbar,
      TextView tpOnlineTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createEmptyOfflineImg = createEmptyOfflineImg;
    this.rv = rv;
    this.toolbar = toolbar;
    this.tpOnlineTip = tpOnlineTip;
  }

  /**
   * ActivityTemplateListBindingImpl stores the model and schedules a rebind.
   */
  public abstract void setVm(@Nullable TpHomeVM vm);

  @Nullable
  public TpHomeVM getVm() {
    return mVm;
  }

  public abstract void setClick(@Nullable TemplateHomeActivity.ClickProxy click);

  @Nullable
  public TemplateHomeActivity.ClickProxy getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityTemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return (ActivityTemplateListBinding)DataBindingUtil.<ActivityTemplateListBinding>inflate(inflater, R.layout.activity_template_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityTemplateListBinding)DataBindingUtil.<ActivityTemplateListBinding>inflate(inflater, R.layout.activity_template_list, null, false, component);
  }

  /**
   * Binds to an existing activity_template_list view instead of inflating a new one.
   */
  public static ActivityTemplateListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTemplateListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityTemplateListBinding)bind(component, view, R.layout.activity_template_list);
  }
}
