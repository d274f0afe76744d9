/*
 * Declares the binding for the cloud fragment layout: it holds final references to fourteen of
 * that layout's views and three bindable variables (a login response, a multiple-file selection
 * model and a cloud file model) whose setters are left to a subclass. Static inflate and bind
 * methods create a binding through DataBindingUtil or attach one to an existing view. Each uses
 * the default component when none is passed.
 */
package com.syrotro.office.phone.databinding;

import androidx.databinding.Bindable;

import com.syrotro.office.phone.R;

public abstract class YozoUiHomeFragmentCloudBinding extends androidx.databinding.ViewDataBinding {
  // views
  @androidx.annotation.NonNull
  public final android.widget.Button btnLogo;
  @androidx.annotation.NonNull
  public final android.widget.TextView emptyView;
  @androidx.annotation.NonNull
  public final com.syrotro.office.home.widget.AutoLinefeedLayout folder;
  @androidx.annotation.NonNull
  public final android.widget.ImageView ivView;
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.Guideline lineGoldenSection;
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.Guideline lineGoldenSection1;
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.Guideline lineGoldenSection2;
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.Guideline lineGoldenSection3;
  @androidx.annotation.NonNull
  public final androidx.recyclerview.widget.RecyclerView listView;
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout llCloudTitleText;
  @androidx.annotation.NonNull
  public final android.widget.LinearLayout llHeadNet;
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout llLayout1;
  @androidx.annotation.NonNull
  public final android.widget.ScrollView llLayout2;
  @androidx.annotation.NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout srl;
  // variables
  @Bindable
  protected com.syrotro.io.remote.bean.response.LoginResp mLoginResp;
  @Bindable
  protected com.syrotro.office.home.vm.MultipleFilesSelectViewModel mMultiFileSelectViewModel;
  @Bindable
  protected com.syrotro.office.home.vm.FileCloudViewModel mViewModel;

  /**
   * Only stores the views it is given; _localFieldCount tells the base class how many observable
   * slots the subclass will register.
   */
  protected YozoUiHomeFragmentCloudBinding(androidx.databinding.DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
      , android.widget.Button btnLogo
      , android.widget.TextView emptyView
      , com.syrotro.office.home.widget.AutoLinefeedLayout folder
      , android.widget.ImageView ivView
      , androidx.constraintlayout.widget.Guideline lineGoldenSection
      , androidx.constraintlayout.widget.Guideline lineGoldenSection1
      , androidx.constraintlayout.widget.Guideline lineGoldenSection2
      , androidx.constraintlayout.widget.Guideline lineGoldenSection3
      , androidx.recyclerview.widget.RecyclerView listView
      , android.widget.LinearLayout llCloudTitleText
      , android.widget.LinearLayout llHeadNet
      , androidx.constraintlayout.widget.ConstraintLayout llLayout1
      , android.widget.ScrollView llLayout2
      , com.scwang.smartrefresh.layout.SmartRefreshLayout srl
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogo = btnLogo;
    this.emptyView = emptyView;
    this.folder = folder;
    this.ivView = ivView;
    this.lineGoldenSection = lineGoldenSection;
    this.lineGoldenSection1 = lineGoldenSection1;
    this.lineGoldenSection2 = lineGoldenSection2;
    this.lineGoldenSection3 = lineGoldenSection3;
    this.listView = listView;
    this.llCloudTitleText = llCloudTitleText;
    this.llHeadNet = llHeadNet;
    this.llLayout1 = llLayout1;
    this.llLayout2 = llLayout2;
    this.srl = srl;
  }

  /**
   * Each setter is implemented by a subclass, which decides whether storing a value also schedules
   * a rebind; the getters below only return the stored field, null until a setter has run.
   */
  public abstract void setLoginResp(@androidx.annotation.Nullable com.syrotro.io.remote.bean.response.LoginResp LoginResp);

  @androidx.annotation.Nullable
  public com.syrotro.io.remote.bean.response.LoginResp getLoginResp() {
    return mLoginResp;
  }

  public abstract void setMultiFileSelectViewModel(@androidx.annotation.Nullable com.syrotro.office.home.vm.MultipleFilesSelectViewModel MultiFileSelectViewModel);

  @androidx.annotation.Nullable
  public com.syrotro.office.home.vm.MultipleFilesSelectViewModel getMultiFileSelectViewModel() {
    return mMultiFileSelectViewModel;
  }

  public abstract void setViewModel(@androidx.annotation.Nullable com.syrotro.office.home.vm.FileCloudViewModel ViewModel);

  @androidx.annotation.Nullable
  public com.syrotro.office.home.vm.FileCloudViewModel getViewModel() {
    return mViewModel;
  }

  @androidx.annotation.NonNull
  public static YozoUiHomeFragmentCloudBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Falls back to DataBindingUtil's default component, which may be null.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static YozoUiHomeFragmentCloudBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the layout parameters of the layout's root
    // are not resolved against any container.
    return (YozoUiHomeFragmentCloudBinding)androidx.databinding.DataBindingUtil.<YozoUiHomeFragmentCloudBinding>inflate(inflater, R.layout.yozo_ui_home_fragment_cloud, null, false, component);
  }

  @androidx.annotation.NonNull
  public static YozoUiHomeFragmentCloudBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static YozoUiHomeFragmentCloudBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent component) {
    // With attachToRoot true the inflated view is added to root; either way the binding is
    // returned and cast to this type for this layout id.
    return (YozoUiHomeFragmentCloudBinding)androidx.databinding.DataBindingUtil.<YozoUiHomeFragmentCloudBinding>inflate(inflater, R.layout.yozo_ui_home_fragment_cloud, root, attachToRoot, component);
  }

  public static YozoUiHomeFragmentCloudBinding bind(@androidx.annotation.NonNull android.view.View view) {
    // Uses the default component, as the single-argument inflate does.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static YozoUiHomeFragmentCloudBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable androidx.databinding.DataBindingComponent component) {
    // Gets the binding for a view already inflated from this layout, with the layout id choosing
    // which binding is built for it.
    return (YozoUiHomeFragmentCloudBinding)bind(component, view, R.layout.yozo_ui_home_fragment_cloud);
  }
}
